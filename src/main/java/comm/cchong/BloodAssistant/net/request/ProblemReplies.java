/*
 * Holds the server time of a reply poll together with the problem and content ids it returned. The
 * list starts empty.
 */
package comm.cchong.BloodAssistant.net.request;

import comm.cchong.BloodAssistant.data.ReplyRecord;

import java.util.ArrayList;

/**
 * 问题回复列表对象。包含了所有问题对应的回复内容，以及最新获取到回复的时间。
 * 
 * */
final public class ProblemReplies {
	public String time;
	public ArrayList<ReplyRecord> problemList = new ArrayList<ReplyRecord>();
}

/*
 * Callback for pointing the comment box at a given comment id and name to reply to.
 */
package comm.cchong.BBS.News;

public interface ReplyStateListener {
	void syncReplyState(int atID, String atName);
}

package comm.cchong.BloodAssistant.consult;

/*
 * 问题的生命周期即为问题的状态变化，以下为各状态。
 * 
每条问题的状态为：初始化（0）- 新问题（1）- 已发送（2）- 已评价（3）- 已回答（4）- 已关闭（5）;
 * a - 已发送
 * c - 已关闭
 * s - 已回答
 * n - 新问题
 * v - 已查看
 * e - 已评价
 * d - 殁
 */
public final class ProblemStatus {
    /**
     * The numbers do not follow lifecycle order (VIEWED is 6, after CLOSED at 5), so compare
     * statuses only for equality. STATUS_INITIAL has no letter in Problem.fromJSONObject.
     */
    public static final int STATUS_INITIAL = 0; // 初始化
    public static final int STATUS_NEW = 1; // 新问题
    public static final int STATUS_ASSIGNED = 2; // 已发送
    public static final int STATUS_ASSESSED = 3; // 已评价
    public static final int STATUS_ANSWERED = 4; // 已回答
    public static final int STATUS_CLOSED = 5; // 已关闭
	public static final int STATUS_VIEWED = 6; // 已查看
	public static final int STATUS_DEAD = 7; //殁
	public static final int STATUS_EMPTY = 8; //空
	public static final int STATUS_WATING = 9; //等待回复
	public static final int STATUS_FORBIDDEN = 10; //禁用
}

/*
 * Receives a favorite operation's id and whether it succeeded.
 */
package comm.cchong.BloodAssistant.data;

/**
 * 把收藏操作的响应结果传给外部
 */
public interface FavorReturnListener {
	void onOperationFavorReturn(String uuid, boolean success);
}

/*
 * Callback for a finished like toggle: value is +1 after a like and -1 after an unlike.
 */
package comm.cchong.BBS;

public interface TopicFavorListener {
	void onTopicFavorSuccess(int value);
}

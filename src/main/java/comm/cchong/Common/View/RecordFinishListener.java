package comm.cchong.Common.View;

/**
 * Listener for finish recording
 */
public interface RecordFinishListener {
	
	/**
	 * Called when the recording is completed
	 * 
	 * @param path
	 * @param duration
	 */
	public void onFinishedRecord(String path, int duration);
}

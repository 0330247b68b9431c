/*
 * Receives all upload items plus an exception, null when nothing failed.
 */
package comm.cchong.BloodAssistant.net;

import java.util.Collection;

public interface UploadCompletionListener {
	public void onUploadReturn(Collection<UploadItem> taskList, Exception e);
}

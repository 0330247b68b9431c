/*
 * Callback through which MediaUploader's runnables report its task list and any exception.
 */
package comm.cchong.BloodAssistant.net;

import java.util.Collection;

public interface UploadListener {
	public void onUploadReturn(Collection<UploadTask> taskList, Exception e);
}

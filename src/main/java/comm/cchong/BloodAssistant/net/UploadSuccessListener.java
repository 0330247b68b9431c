/*
 * Adapter that calls onSuccess with the first task, but only when the list is non-empty and no
 * exception came; otherwise it does nothing.
 */
package comm.cchong.BloodAssistant.net;

import java.util.Collection;

public abstract class UploadSuccessListener implements UploadListener {

	@Override
	public void onUploadReturn(Collection<UploadTask> taskList, Exception e) {
		if (taskList != null && !taskList.isEmpty()
				&& e == null) {
			onSuccess((UploadTask) taskList.toArray()[0]);
		}
	}
	
	protected abstract void onSuccess(UploadTask task);

}

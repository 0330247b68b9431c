/*
 * Runs after a topic's uploads finish: closes the posting screen and opens the detail screen for
 * the new topic id, ignoring any exception thrown along the way.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Navigator.NV;

final class OpenDetailRunnable implements Runnable {
    final UploadHandler handler;

    OpenDetailRunnable(UploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            handler.activity.finish();
            NV.o(handler.activity, BBSDetailActivity.class, "topic_id", Integer.valueOf(handler.activity.mTopicId));
        } catch (Exception e) {
            return;
        }

    }
}

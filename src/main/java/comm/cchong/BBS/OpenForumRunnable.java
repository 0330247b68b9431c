/*
 * Runs after a news post's uploads finish: closes the posting screen and opens the forum screen
 * for its forum id and name, ignoring any exception thrown along the way.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Navigator.NV;

final class OpenForumRunnable implements Runnable {
    final UploadHandler handler;

    OpenForumRunnable(UploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            handler.activity.finish();
            NV.o(handler.activity, BBSForumAcitivity.class, "forum_id", Integer.valueOf(handler.activity.mForumID), "forum_name", handler.activity.mForumName);
        } catch (Exception e) {
            return;
        }
    }
}

/*
 * Delivers the path list from MultiImageTask to ImageLoadCallback.onImagesLoaded on the looper it
 * was built with; a message with what 101 carries the list under "images", and other messages fall
 * through to the default Handler handling.
 */
package com.tencent.connect.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.open.utils.ImageLoadCallback;

final class MultiImageHandler extends Handler {
    final ImageLoadCallback listener;

    MultiImageHandler(Looper looper, ImageLoadCallback listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                this.listener.onImagesLoaded(msg.getData().getStringArrayList("images"));
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}

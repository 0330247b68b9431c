/*
 * Turns messages from SingleImageTask into one ImageLoadCallback.onImageLoaded call on the given
 * looper. Success passes code 0 with the path, and failure passes the code from arg1 with a null
 * path.
 */
package com.tencent.connect.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.open.utils.ImageLoadCallback;

final class SingleImageHandler extends Handler {
    final ImageLoadCallback listener;

    SingleImageHandler(Looper looper, ImageLoadCallback listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 101 carries the resulting path, 102 an error code in arg1
            case 101:
                this.listener.onImageLoaded(0, (String) msg.obj);
                return;
            case 102:
                this.listener.onImageLoaded(msg.arg1, null);
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}

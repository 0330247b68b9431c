/*
 * Prepares one local image in the background by decoding a version whose longer side is at most
 * 140 pixels. It keeps the source path when the longer side is already at most 140, otherwise
 * saves the scaled JPEG under the external storage tmp directory, and reports the path as message
 * 101.
 */
package com.tencent.connect.image;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tencent.open.utils.CommonUtils;

final class SingleImageTask implements Runnable {
    final String sourcePath;
    final Handler handler;

    SingleImageTask(String sourcePath, Handler handler) {
        this.sourcePath = sourcePath;
        this.handler = handler;
    }

    @Override
    public final void run() {
        String imagePath;
        Bitmap bitmap = BitmapUtils.decodeScaledBitmap(this.sourcePath, 140);
        if (bitmap != null) {
            String fileName = new StringBuilder("share2qq_temp").append(CommonUtils.fileNameKey(this.sourcePath)).append(".jpg").toString();
            if (!BitmapUtils.isOversized(this.sourcePath, 140, 140)) {
                imagePath = this.sourcePath;
            } else {
                imagePath = BitmapUtils.saveBitmap(bitmap, new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/tmp/").toString(), fileName);
            }
            if (imagePath != null) {
                Message msg = this.handler.obtainMessage(101);
                msg.obj = imagePath;
                this.handler.sendMessage(msg);
                return;
            }
        }
        // Reached when decoding or saving fails; error code 3 travels in arg1 of message 102.
        Message msg0 = this.handler.obtainMessage(102);
        msg0.arg1 = 3;
        this.handler.sendMessage(msg0);
    }
}

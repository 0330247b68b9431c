/*
 * Runs off the main thread over a list of image strings, replacing each readable local file path
 * with the path of a scaled JPEG copy when the image is oversized. It then posts that same list
 * object to the handler as message 101 under "images".
 */
package com.tencent.connect.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tencent.open.utils.CommonUtils;

import java.util.ArrayList;

final class MultiImageTask implements Runnable {
    final ArrayList imageUrlList;
    final Handler handler;

    MultiImageTask(ArrayList imageUrlList, Handler handler) {
        this.imageUrlList = imageUrlList;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Entries that are URLs, missing files or undecodable stay as they are, and a failed save
        // also keeps the original entry.
        for (int i = 0; i < this.imageUrlList.size(); i++) {
            String imageUrl = (String) this.imageUrlList.get(i);
            if (!CommonUtils.isUrl(imageUrl)) {
                if (CommonUtils.fileExists(imageUrl)) {
                    String imagePath;
                    Bitmap bitmap = BitmapUtils.decodeScaledBitmap(imageUrl, 10000);
                    if (bitmap != null) {
                        String fileName = new StringBuilder("share2qzone_temp").append(CommonUtils.fileNameKey(imageUrl)).append(".jpg").toString();
                        // A copy is saved only when the shorter side exceeds 640 or the longer
                        // exceeds 10000; smaller images keep their own path.
                        if (BitmapUtils.isOversized(imageUrl, 640, 10000)) {
                            imagePath = BitmapUtils.saveBitmap(bitmap, new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/tmp/").toString(), fileName);
                        } else {
                            imagePath = imageUrl;
                        }
                        if (imagePath != null) {
                            this.imageUrlList.set(i, imagePath);
                        }
                    }
                }
            }
        }
        Message msg = this.handler.obtainMessage(101);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", this.imageUrlList);
        msg.setData(bundle);
        this.handler.sendMessage(msg);
    }
}

/*
 * Sends the control request that opens an upload. The file is described by sha, md5, size and a
 * generated name, and an endpoint for photo, music or video is picked from the request's file
 * type. A blocking GET is made with the API token. The result is posted to the request's handler
 * with the same what codes FileInfoThread uses: 0 with the JSON response, or a negative code per
 * exception type with its message. UploadResultHandler in this document reads a what-0 JSON for
 * "ret" and "data" and starts the next stage from it.
 */
package com.tencent.open.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.connect.auth.AuthToken;
import com.tencent.open.utils.HttpRequester;
import com.tencent.open.utils.NetworkException;
import com.tencent.open.utils.ResponseException;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

final class FileUploadThread extends Thread {
    final UploadRequest request;

    FileUploadThread(UploadRequest uploadRequest) {
        this.request = uploadRequest;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Uri parse = Uri.parse(this.request.fileUri);
        // The name is the milliseconds since boot, "__", then the URI's last path segment. For
        // example, 123456 and "a.jpg" give "123456__a.jpg", so repeated uploads of one file get
        // different names.
        String str = SystemClock.elapsedRealtime() + "__" + parse.getLastPathSegment();
        Bundle bundle = this.request.api.getBaseParams();
        bundle.putString("sha", this.request.sha);
        bundle.putString("md5", this.request.md5);
        // Concatenating with "" turns size into its decimal string, because every parameter here
        // is put as a String.
        bundle.putString("size", this.request.size + "");
        bundle.putString("name", str);
        bundle.putString("upload_type", "control");
        try {
            AuthToken token = this.request.api.token;
            Context context = this.request.context;
            UploadFileType uploadFileType = this.request.fileType;
            // ImageFile maps to upload_photo and MusicFile to upload_music. Any other value, null
            // included since == is used, falls through to upload_video.
            JSONObject response = HttpRequester.request(token, context, uploadFileType == UploadFileType.ImageFile ? "https://graph.qq.com/weiyun/upload_photo" : uploadFileType == UploadFileType.MusicFile ? "https://graph.qq.com/weiyun/upload_music" : "https://graph.qq.com/weiyun/upload_video", bundle, "GET");
            Message obtainMessage = this.request.handler.obtainMessage();
            obtainMessage.what = 0;
            obtainMessage.obj = response;
            this.request.handler.sendMessage(obtainMessage);
        } catch (MalformedURLException e) {
            Message obtainMessage2 = this.request.handler.obtainMessage();
            obtainMessage2.what = -3;
            obtainMessage2.obj = e.getMessage();
            this.request.handler.sendMessage(obtainMessage2);
        } catch (IOException e2) {
            Message obtainMessage3 = this.request.handler.obtainMessage();
            obtainMessage3.obj = e2.getMessage();
            obtainMessage3.what = -2;
            this.request.handler.sendMessage(obtainMessage3);
        } catch (JSONException e3) {
            Message obtainMessage4 = this.request.handler.obtainMessage();
            obtainMessage4.obj = e3.getMessage();
            obtainMessage4.what = -4;
            this.request.handler.sendMessage(obtainMessage4);
        } catch (ResponseException e4) {
            Message obtainMessage5 = this.request.handler.obtainMessage();
            obtainMessage5.obj = e4.getMessage();
            obtainMessage5.what = -10;
            this.request.handler.sendMessage(obtainMessage5);
        } catch (NetworkException e5) {
            Message obtainMessage6 = this.request.handler.obtainMessage();
            obtainMessage6.obj = e5.getMessage();
            obtainMessage6.what = -9;
            this.request.handler.sendMessage(obtainMessage6);
        }
    }
}

/*
 * Asks the server for information about a file whose id is already stored in the task's file
 * record. The request is a GET built from the API's base parameters plus the file id and an
 * optional thumb, sent to the URL that UploadTask.getUploadUrl picks for the task's file type. It
 * blocks on this background thread, and the outcome goes to the task's handler as a Message.
 * Success carries what 0 with the parsed JSON as obj. Each caught exception type gets its own
 * negative what code, with the exception message as obj.
 */
package com.tencent.open.upload;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.open.utils.HttpRequester;
import com.tencent.open.utils.NetworkException;
import com.tencent.open.utils.ResponseException;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

final class FileInfoThread extends Thread {
    final UploadTask task;

    FileInfoThread(UploadTask uploadTask) {
        this.task = uploadTask;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        UploadTask uploadTask = this.task;
        // Starts from the API's base parameters; the file id and thumb are added to the bundle
        // returned here.
        Bundle bundle = uploadTask.api.getBaseParams();
        bundle.putString("file_id", this.task.fileRecord.getFileId());
        // TextUtils.isEmpty treats null and "" alike, so the thumb key is sent only when a real
        // value exists.
        if (!TextUtils.isEmpty(this.task.thumb)) {
            bundle.putString("thumb", this.task.thumb);
        }
        try {
            // Blocking network call on this thread.
            JSONObject response = HttpRequester.request(this.task.api.token, this.task.context, UploadTask.getUploadUrl(this.task, this.task.fileType), bundle, "GET");
            // sendMessage queues the result onto the handler's looper, so it is processed there
            // and not on this worker thread.
            Message obtainMessage = this.task.handler.obtainMessage();
            obtainMessage.what = 0;
            obtainMessage.obj = response;
            this.task.handler.sendMessage(obtainMessage);
        } catch (MalformedURLException e) {
            Message obtainMessage2 = this.task.handler.obtainMessage();
            obtainMessage2.what = -3;
            obtainMessage2.obj = e.getMessage();
            this.task.handler.sendMessage(obtainMessage2);
        } catch (IOException e2) {
            Message obtainMessage3 = this.task.handler.obtainMessage();
            obtainMessage3.obj = e2.getMessage();
            obtainMessage3.what = -2;
            this.task.handler.sendMessage(obtainMessage3);
        } catch (JSONException e3) {
            Message obtainMessage4 = this.task.handler.obtainMessage();
            obtainMessage4.obj = e3.getMessage();
            obtainMessage4.what = -4;
            this.task.handler.sendMessage(obtainMessage4);
        } catch (ResponseException e4) {
            Message obtainMessage5 = this.task.handler.obtainMessage();
            obtainMessage5.obj = e4.getMessage();
            obtainMessage5.what = -10;
            this.task.handler.sendMessage(obtainMessage5);
        } catch (NetworkException e5) {
            Message obtainMessage6 = this.task.handler.obtainMessage();
            obtainMessage6.obj = e5.getMessage();
            obtainMessage6.what = -9;
            this.task.handler.sendMessage(obtainMessage6);
        }
    }
}

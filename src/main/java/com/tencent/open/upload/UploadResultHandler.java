/*
 * Handles, on the looper it was given, the Messages posted by the upload worker threads. A what-0
 * JSON response with ret 0 fills the shared request's checksum and host from its "data" object,
 * then starts InitUploadThread with that same request. The other what codes end handling without
 * starting another thread.
 */
package com.tencent.open.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.open.utils.ChecksumParser;
import com.tencent.tauth.ErrorInfo;

import org.json.JSONObject;

final class UploadResultHandler extends Handler {
    final UploadRequest request;
    final UploadListener listener;

    UploadResultHandler(UploadRequest uploadRequest, Looper looper, UploadListener uploadListener) {
        super(looper);
        this.request = uploadRequest;
        this.listener = uploadListener;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                JSONObject jSONObject = (JSONObject) message.obj;
                try {
                    int i = jSONObject.getInt("ret");
                    // A nonzero ret stops here, so the next stage is not started.
                    if (i != 0) {
                        new ErrorInfo(i, jSONObject.toString(), null);
                        return;
                    }
                    // A missing "data", "csum" or "host" makes a getter throw; that exception,
                    // like any from ChecksumParser.parse, is caught below and the next stage is
                    // skipped.
                    JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                    String string = jSONObject2.getString("csum");
                    this.request.checksum = ChecksumParser.parse(string);
                    this.request.host = jSONObject2.getString("host");
                } catch (Exception e) {
                    new ErrorInfo(-4, e.getMessage(), null);
                    return;
                }
                // Both fields are set before start(), and Thread.start makes those writes visible
                // to the new thread.
                new InitUploadThread(this.request).start();
                return;
            case 1:
                Integer.parseInt((String) message.obj);
                return;
            case 2:
                return;
            // Reached by the negative codes the worker threads send, where obj is the exception
            // message String.
            default:
                new ErrorInfo(message.what, (String) message.obj, null);
                return;
        }
    }
}

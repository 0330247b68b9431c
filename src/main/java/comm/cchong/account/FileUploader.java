/*
 * Sends one file as a single-part multipart/form-data POST and returns the response body decoded
 * as UTF-8. Any failure, including a status other than 200, comes back as a string starting with
 * "error: " rather than as an exception. The connection is disconnected in every case.
 */
package comm.cchong.account;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 上传文件到服务器的upload.php（multipart，字段uploadedfile），服务器上的文件名为前缀加本地文件名。
 * 返回服务器的回答；失败时返回含"error"的文字
 */
public final class FileUploader {

    /**
     * The body framing relies on this value: each part starts with "--" plus it, and the body ends
     * with "--" plus it plus "--".
     */
    private static final String BOUNDARY = "----FileUploaderBoundary";

    private Context mContext;

    public FileUploader(Context context) {
        mContext = context;
    }

    /**
     * Example: path /sdcard/a.jpg with prefix u12_ sends the part with filename u12_a.jpg to url.
     */
    public String uploadFile(String path, String url, String prefix) {
        HttpURLConnection conn = null;
        try {
            File file = new File(path);
            conn = (HttpURLConnection) new URL(url).openConnection();
            // getOutputStream throws unless doOutput is set first.
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes("--" + BOUNDARY + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"uploadedfile\"; filename=\""
                    + prefix + file.getName() + "\"\r\n");
            out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
            // A missing file throws here, after the part header has already been written; the
            // catch turns that into an error string.
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4 KB chunks, writing only the n bytes that each read returned.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The CRLF ends the file content, and the boundary with a trailing "--" closes the
            // multipart body.
            out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
            out.flush();
            out.close();

            // getResponseCode sends the request and waits for the status; any status but 200, even
            // 201, gives a string such as "error: HTTP 500".
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "error: HTTP " + conn.getResponseCode();
            }
            InputStream reply = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The buffer is reused, and the whole reply is collected before decoding, so UTF-8
            // characters split across two reads still decode correctly.
            while ((n = reply.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            reply.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's toString, its class name and message, follows "error: ".
            return "error: " + e;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

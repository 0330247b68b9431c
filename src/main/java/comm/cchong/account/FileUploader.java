package comm.cchong.account;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads a local file to the server's upload.php (multipart field "uploadedfile"); the file is stored
 * under prefix + its own name. Returns the server's reply, or a text containing "error" on failure.
 */
public class FileUploader {
    private static final String BOUNDARY = "----CChongUpload";

    public FileUploader(Context context) {
    }

    public String uploadFile(String localPath, String url, String prefix) {
        HttpURLConnection conn = null;
        try {
            File file = new File(localPath);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            OutputStream out = conn.getOutputStream();
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"uploadedfile\"; filename=\""
                    + prefix + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            in.close();
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            InputStream body = code / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            for (int n; body != null && (n = body.read(buf)) > 0;) {
                reply.write(buf, 0, n);
            }
            return code / 100 == 2 ? reply.toString("UTF-8") : "error " + code + ": " + reply.toString("UTF-8");
        } catch (Exception e) {
            return "error: " + e;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

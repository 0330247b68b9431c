/*
 * Downloads a URL into a local file, and skips the network when that file already exists. execute
 * either builds a successful 200 response for a non-empty existing file or defers to the parent,
 * which is expected to pass the response body to readInputStream. That method streams into a
 * sibling ".temp" file and publishes progress to the attached task. It renames the temp file to
 * the target path only when the transfer finished without cancellation and with the announced
 * size. getUrl turns relative paths into media URLs on the configured server.
 */
package comm.cchong.BloodAssistant.request;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloadRequest extends GenericRequest {
   protected static int BUFFER_SIZE = 4096;
   protected static final String MEDIA_PREFIX = "/media/";
   protected String mPath = null;
   protected int mPriority = -1;

   public FileDownloadRequest(String url, String path, int priority,
         OperationCallback callback) {
      super(url, null, callback);
      this.mPath = path;
      this.mPriority = priority;
   }

   public G7HttpResponse execute() {
      G7HttpResponse res = null;
      if (!TextUtils.isEmpty(this.mPath)) {
         File f = new File(this.mPath);
         // A zero-length file counts as missing, so an empty leftover still triggers a real
         // download.
         if (f.exists() && f.length() > 0) {
            res = new G7HttpResponse();
            res.setIsSuccess(true);
            res.setContent("");
            res.setHttpCode(200);
         }
      }
      if (res == null) {
         // Reached only when there is no path or no non-empty file at it, so the network request
         // runs.
         res = super.execute();
      }
      return res;
   }

   protected boolean followRedirects() {
      return true;
   }

   protected int getPriority() {
      return this.mPriority;
   }

   protected String getUrl() {
      String url = buildUrlQuery();
      StringBuilder sb = new StringBuilder();
      // Absolute http/https URLs pass through unchanged. Anything else gets the server address
      // and, unless already present, "/media/" in front: "img/a.png" becomes server +
      // "/media/img/a.png", and "/media/a.png" becomes server + "/media/a.png".
      if (!url.startsWith("http://") && !url.startsWith("https://")) {
         sb.append(getServerAddress());
         if (!url.startsWith("/media/")) {
            sb.append(MEDIA_PREFIX);
         }
      }
      sb.append(url);
      appendStatInfo(sb);
      return sb.toString();
   }

   protected boolean needStatInfo() {
      return false;
   }

   protected String readInputStream(int totalSize, String contentType,
         InputStream dataStream) {
      try {
         if (!TextUtils.isEmpty(this.mPath)) {
            // Writing goes to path + ".temp" so a half-finished download never sits at the real
            // path, which execute would otherwise accept as complete.
            File targetFile = new File(this.mPath + ".temp");
            if (!targetFile.exists()) {
               if (!targetFile.getParentFile().exists()) {
                  targetFile.getParentFile().mkdirs();
               }
               targetFile.createNewFile();
            }
            BufferedInputStream bis = new BufferedInputStream(dataStream);
            byte[] buffer = new byte[BUFFER_SIZE];
            FileOutputStream fos = null;
            boolean validSize = true;
            try {
               fos = new FileOutputStream(this.mPath + ".temp");
               int receivedSize = 0;
               int readSize = 0;
               while ((readSize = bis.read(buffer)) != -1) {
                  // Cancellation is checked once per chunk; on cancel the temp file is removed and
                  // the loop ends without renaming.
                  if (isCanceled()) {
                     if (targetFile.exists()) {
                        targetFile.delete();
                     }
                     break;
                  }
                  fos.write(buffer, 0, readSize);
                  receivedSize += readSize;
                  if (totalSize > 0) {
                     // Recomputed after every chunk, so it ends true only if the final count
                     // equals the announced length; with no known length (0 or less) it stays
                     // true.
                     validSize = receivedSize == totalSize;
                  }
                  if (this.mTask != null) {
                     if (totalSize > 0) {
                        // Progress carries received and total bytes when the length is known,
                        // otherwise only the received bytes.
                        this.mTask.publishProgress(new Integer[] { Integer
                              .valueOf(receivedSize),
                              Integer.valueOf(totalSize) });
                     } else {
                        this.mTask.publishProgress(new Integer[] { Integer
                              .valueOf(receivedSize) });
                     }
                  }
                  try {
                     Thread.sleep(10L);
                  } catch (InterruptedException e) {
                  }
               }
               if (isCanceled()) {
                  targetFile.delete();
               } else {
                  if (!validSize) {
                     throw new IOException(
                           "Downloaded size does not match content length!");
                  }
                  // Only a complete download that was not cancelled reaches the final path.
                  targetFile.renameTo(new File(this.mPath));
               }
            } catch (IOException e2) {
               // On any I/O error the partial temp file is deleted before the exception
               // propagates.
               targetFile.delete();
               throw e2;
            } finally {
               if (fos != null)
                  try {
                     fos.close();
                  } catch (IOException e2) {
                  }
               try {
                  bis.close();
               } catch (IOException e2) {
               }
            }
         }
         // Returns an empty string, because the downloaded data lives in the file and not in the
         // response content.
         return "";
      } catch (Throwable th) {
         // Checked exceptions from the stream pass through rethrow unchanged, so callers see the
         // original IOException although the method declares none.
         throw rethrow(th);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
      // declared RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}

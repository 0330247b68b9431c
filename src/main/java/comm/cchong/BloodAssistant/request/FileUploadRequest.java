/*
 * Uploads one local file to a fixed upload endpoint as a multipart/form-data POST and parses the
 * reply into UploadedFileInfo. writeOutputStream writes the body in a fixed order: a "type" text
 * field, the file part, then the closing boundary. Text headers go through a UTF-8 PrintWriter,
 * while file bytes go straight to the underlying stream. The writer is therefore flushed before
 * and after the raw bytes to keep everything in order. The boundary built at construction is
 * shared by getContentType and every part.
 */
package comm.cchong.BloodAssistant.request;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.ReqAttr;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

@ReqAttr(method = G7HttpMethod.POST)
public final class FileUploadRequest extends GenericRequest {
   protected static final String LINE_FEED = "\r\n";
   private static int BUFFER_SIZE = 4096;
   /**
    * The boundary is the current time in milliseconds wrapped in "===", for example "===123===",
    * and stays fixed for the life of this request.
    */
   protected String mBoundary = "===" + System.currentTimeMillis() + "===";
   protected String mFile;
   protected String mType;

   public FileUploadRequest(String type, String filePath,
         OperationCallback callback) {
      super("http://www.app-server.example/api/upload.php",
            UploadedFileInfo.class, G7HttpMethod.POST, callback);
      this.mFile = filePath;
      this.mType = type;
      new StringBuilder("mFile = ").append(this.mFile);
   }

   public final void addFilePart(PrintWriter writer, OutputStream output,
         String filePath) {
      try {
         File uploadFile = new File(filePath);
         // Each part opens with "--" plus the boundary and uses CRLF line endings, as multipart
         // bodies require.
         writer.append("--" + this.mBoundary).append("\r\n");
         writer.append(
               "Content-Disposition: form-data; name=\"uploadedfile\"; filename=\""
                     + uploadFile.getName() + "\"").append("\r\n");
         // The content type is guessed from the file name's extension only.
         writer.append(
               "Content-Type: " + URLConnection.guessContentTypeFromName(filePath))
               .append("\r\n");
         writer.append("Content-Transfer-Encoding: binary").append("\r\n");
         writer.append("\r\n");
         // This flush pushes the buffered part headers out before the raw file bytes are written
         // directly to output; without it the headers could land after the data.
         writer.flush();

         FileInputStream inputStream;
         inputStream = new FileInputStream(uploadFile);
         try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead = -1;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
               // File bytes bypass the writer, so no character encoding touches the binary
               // content.
               output.write(buffer, 0, bytesRead);
            }
            output.flush();
         } catch (IOException e) {
            throw e;
         } finally {
            try {
               inputStream.close();
            } catch (IOException e) {
            }
         }
         // This CRLF ends the file data before the next boundary line.
         writer.append("\r\n");
         writer.flush();
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   public final void addFormField(PrintWriter writer, String name, String value) {
      writer.append("--" + this.mBoundary).append("\r\n");
      writer.append("Content-Disposition: form-data; name=\"" + name + "\"")
            .append("\r\n");
      writer.append("Content-Type: text/plain; charset=UTF-8").append("\r\n");
      writer.append("\r\n");
      writer.append(value).append("\r\n");
      writer.flush();
   }

   protected final String getContentType() {
      return "multipart/form-data; boundary=" + this.mBoundary;
   }

   /**
    * Marks that this request writes a body, which writeOutputStream supplies.
    */
   protected final boolean needWriteOutput() {
      return true;
   }

   protected final void setRequestProperty(HttpURLConnection conn)
         throws ProtocolException {
      super.setRequestProperty(conn);
      // Added after the parent's properties, so Keep-Alive replaces any Connection value set
      // there.
      conn.setRequestProperty("Connection", "Keep-Alive");
   }

   protected final void writeOutputStream(OutputStream output)
         throws IOException {
      PrintWriter writer;
      writer = null;
      try {
         // Auto-flush only fires on println, printf and format, which is why the part methods call
         // flush explicitly after append.
         writer = new PrintWriter(new OutputStreamWriter(output, "UTF-8"), true);
         this.addFormField(writer, "type", this.mType);
         this.addFilePart(writer, output, this.mFile);
         writer.append("\r\n").flush();
         // The closing delimiter is the boundary with a trailing "--".
         writer.append("--" + this.mBoundary + "--").append("\r\n");
         writer.flush();
      } catch (IOException ioe) {
         throw ioe;
      } finally {
         // Closing the writer also closes the wrapped output stream.
         if (writer != null)
            writer.close();
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

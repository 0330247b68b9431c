/*
 * Downloads an image to a local path and hands the decoded, size-limited bitmap to the image
 * request and to the bitmap store. execute first asks the store for a bitmap; on a hit it returns
 * a synthetic 200 response without using the network. On a miss it deletes the cached media file
 * for the image URL and runs the parent download. The readInputStream override then decodes the
 * saved file and puts the bitmap into the store under the local path.
 */
package comm.cchong.BloodAssistant.request;

import android.content.Context;
import android.graphics.Bitmap;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.image.BitmapStore;
import comm.cchong.Common.image.ImageRequest;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

import java.io.File;
import java.io.InputStream;

public final class ImageDownloadRequest extends FileDownloadRequest {
   protected BitmapStore mImageStore;
   protected int mMaxHeight;
   protected int mMaxWidth;
   protected ImageRequest mWebImage;

   public ImageDownloadRequest(String requestUrl, String localPath, int priority,
         BitmapStore imageStore, ImageRequest webImage, int maxWidth,
         int maxHeight, OperationCallback callback) {
      super(requestUrl, localPath, priority, callback);
      this.mImageStore = imageStore;
      this.mWebImage = webImage;
      this.mMaxWidth = maxWidth;
      this.mMaxHeight = maxHeight;
   }

   public final G7HttpResponse execute() {
      G7HttpResponse response;
      Bitmap bmp = this.mImageStore.getBitmap(this.mWebImage, this.mMaxWidth,
            this.mMaxHeight, false);
      if (bmp == null) {
         // Deleting this file before delegating stops the parent's existing-file check from
         // reusing it when it is the download target.
         File f = FileUtil.getImageFile(HostConfig
               .getLocalMediaFileName(this.mWebImage.getImageURL()));
         if (f.exists()) {
            f.delete();
         }
         response = super.execute();
      } else {
         response = new G7HttpResponse();
         response.setIsSuccess(true);
         response.setContent("");
         response.setHttpCode(200);
         // On a store hit, the image object receives the bitmap immediately.
         this.mWebImage.setImage(bmp);
      }
      return response;
   }

   protected final RequestResult parseResponseString(Context ctx, String result) {
      // The result is looked up in the store again, so it holds null if decoding after the
      // download failed.
      return new RequestResult(this.mImageStore.getBitmap(this.mWebImage,
            this.mMaxWidth, this.mMaxHeight, false));
   }

   protected final String readInputStream(int totalSize, String contentType,
         InputStream dataStream) {
      try {
         // The parent writes the data and renames the temp file to mPath, so the file exists
         // afterwards only if that succeeded.
         super.readInputStream(totalSize, contentType, dataStream);
         if (new File(this.mPath).exists()) {
            Bitmap bmp = this.mImageStore.getBitmap(this.mWebImage,
                  this.mMaxWidth, this.mMaxHeight, false);
            if (bmp != null) {
               this.mWebImage.setImage(bmp);
               // The store entry is keyed by the local path.
               this.mImageStore.putBitmap(this.mPath, bmp);
            }
         }
      } catch (Exception e) {
      }
      // Any failure in the download or in decoding is swallowed above, so the empty return is the
      // same on success and on failure.
      return "";
   }
}

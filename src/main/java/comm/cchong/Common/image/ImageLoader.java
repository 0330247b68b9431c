/*
 * Provides a process-wide image loader. It first asks BitmapStore for a cached or on-disk bitmap.
 * If that fails, it schedules an ImageDownloadRequest on a RequestScheduler to fetch the image
 * into the local image file, and reports back through a WebImageListener wrapped in
 * DownloadResultListener. getInstance creates the single instance on first call. showImage sizes
 * decoding from a WebImageView's measured size. syncLoadImage is a blocking variant that fetches
 * directly with URLConnection.
 */
package comm.cchong.Common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.WebImageListener;
import comm.cchong.BloodAssistant.request.ImageDownloadRequest;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.Widget.WebImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class ImageLoader {

    private static ImageLoader instance = null;

    protected RequestScheduler mScheduler = null;

    private BitmapStore mStore = new BitmapStore();

    private ImageLoader(Context context)
    {
        // The scheduler gets the application context, so the long-lived singleton does not keep
        // the first caller's activity alive.
        mScheduler = new RequestScheduler(context.getApplicationContext());
    }

    public final static ImageLoader getInstance(Context c)
    {
        if (instance == null)
        {
            instance = new ImageLoader(c);
        }
        return instance;
    }

    /**
     * Loads an image asynchronously: from the cache if present, otherwise
     * through a download request that stores it in the local image file.
     * The listener is called back with the result.
     */
    public final void loadImage(WebImageListener imageActor, ImageRequest request, int forceHttpMethod, int w, int h)
    {
        // A listener that is no longer valid cancels the load with no callback; a null listener is
        // allowed and loads without reporting.
        if (imageActor != null && !imageActor.isValid())
        {
            return;
        }
        // level1. 从cache中获取图片
        if (loadImageFromCache(request, w, h, imageActor))
        {
            return;
        }
        // level2. 从文件系统中获取图片
        File file = FileUtil.getImageFile(HostConfig.getLocalMediaFileName(request.getImageURL()));
        // The download path is taken only when a non-empty local file path exists to write into.
        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath()))
        {
            // The store, request and size go to the download request, and the listener is wrapped
            // so the scheduler's success or failure reaches it as imageDownloaded.
            ImageDownloadRequest reqDll = new ImageDownloadRequest(request.getImageURL(), file.getAbsolutePath(), forceHttpMethod, mStore, request, w, h,
                    new DownloadResultListener(this, request, imageActor));
            reqDll.sendOperation(mScheduler);
            // Tells the listener that the image is pending so it can show a loading state before
            // the asynchronous result.
            if (imageActor != null)
                imageActor.imageDownloadStarted(request.getImageURL());
            return;
        }
        // 图片实在找不到时，需要回调，提示上一层接口，图片获取失败
        if (imageActor != null)
            imageActor.imageDownloaded(null, request.getImageURL());
    }

    /**
     * 仅仅在缓存中加载图片
     */
    public final void loadImage(final String imagePath, int forceHttpMethod, int w)
    {
        // With a null listener, loadImageFromCache returns false even on a hit, so this call
        // always goes on to schedule a download. Height is passed as -1.
        loadImage(null, new ImageRequest(imagePath, false, true), forceHttpMethod, w, -1);
    }

    public final boolean loadImageFromCache(ImageRequest request, int w, int h, WebImageListener imageActor)
    {
        Bitmap bmp = mStore.getBitmap(request, w, h, false);
        // The result is true only when a valid listener was actually given the bitmap; a hit with
        // no usable listener returns false.
        if (bmp != null)
        {
            if (imageActor != null && imageActor.isValid())
            {
                imageActor.imageDownloaded(bmp, request.getImageURL());
                return true;
            }
        }

        return false;
    }

    public final Bitmap loadLocalImage(String path, int w, int h)
    {
        return mStore.getBitmap(path, w, h);
    }

    public final void showImage(WebImageView imgv)
    {
        showImage(imgv, true);
    }

    public final void showImage(WebImageView imgv, boolean needCache)
    {
        // MeasureSpec value 0 is UNSPECIFIED for both axes, so the measured size is the view's own
        // desired size, which then bounds decoding.
        imgv.measure(0, 0);
        loadImage(imgv, new ImageRequest(imgv.getImageURL(), imgv.isNeedEncrypt(), needCache), -1, imgv.getMeasuredWidth(), imgv.getMeasuredHeight());
    }

    public final void showImage(WebImageView imgv, WebImageListener actor)
    {
        imgv.measure(0, 0);
        // This variant always requests caching and reports to the separate actor instead of the
        // view.
        loadImage(actor, new ImageRequest(imgv.getImageURL(), imgv.isNeedEncrypt(), true), -1, imgv.getMeasuredWidth(), imgv.getMeasuredHeight());
    }

    public final Bitmap syncLoadImage(String imageURL)
    {
        // Both sizes are -1, and only the memory cache or the local file is consulted before going
        // to the network.
        Bitmap bmp = mStore.getBitmap(new ImageRequest(imageURL, false, true), -1, -1);

        if (bmp == null)
        { // not in the memory cache, fetch it from the network
            File imageFile = FileUtil.getImageFile(HostConfig.getLocalMediaFileName(imageURL));
            if (imageFile == null || TextUtils.isEmpty(imageFile.getAbsolutePath()))
                return null;

            try
            {
                URL aURL = new URL(imageURL);
                URLConnection conn = aURL.openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();
                // The stream is decoded directly into memory. The stale local file is then
                // deleted, and the bitmap is cached under that file's path, so later lookups for
                // this URL hit memory until the bitmap is collected.
                bmp = BitmapFactory.decodeStream(is);
                if (imageFile.exists())
                    imageFile.delete();
                mStore.putBitmap(imageFile.getAbsolutePath(), bmp);

            } catch (MalformedURLException e)
            {
                // On either failure bmp stays null and the caller receives null.
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return bmp;
    }
}

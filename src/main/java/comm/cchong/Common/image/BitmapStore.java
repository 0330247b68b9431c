/*
 * Turns image requests and file paths into decoded bitmaps. Decoded bitmaps are kept in a map of
 * weak references keyed by absolute path, so a bitmap is reused while something else still holds
 * it. Creating a store first deletes temp-image files last modified more than seven days ago.
 * Request-based lookups map the image URL to a local file through HostConfig and FileUtil and then
 * use the path-based lookup. That lookup tries memory, then decodes the file if it exists, and
 * otherwise returns null.
 */
package comm.cchong.Common.image;

import android.graphics.Bitmap;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * Load the local file in the sdcard to bitmap, and save to cached and return.
 * 
 */
public final class BitmapStore {

	/**
	 * 7*24*60*60*1000 = 604,800,000 ms, which still fits in an int before it is widened to long.
	 */
	private static final long EXPIRE_DURATION = 7 * 24 * 60 * 60 * 1000; // 7 days
	
    public static final String IMAGE_FILE_FORMAT = "%X_%d.%s";

    /**
     * Keys stay after the garbage collector clears their bitmap; a cleared reference counts as a
     * miss, and the next successful decode overwrites the entry.
     */
    private LinkedHashMap<String, WeakReference<Bitmap>> bitmapCache = new LinkedHashMap<String, WeakReference<Bitmap>>();

    public BitmapStore()
    {
    	clearExpiredFiles();
    }
    
    private void clearExpiredFiles() {
    	File file = FileUtil.getTempImagePath();
		// listFiles returns null when the path is not a readable directory, which the check below
		// handles.
		file.mkdirs();
		
		long expiredTime = System.currentTimeMillis() - EXPIRE_DURATION;
		File[] files = file.listFiles();
		if(files != null) {
		    for (File f : files) {
		        // A file whose last-modified time equals the cutoff exactly is kept; only strictly
		        // older files are deleted.
		        if (f.lastModified() < expiredTime) {
		            f.delete();
		        }
		    }
		}
    }
    
    /**
     * 获取储存图片的文件对象
     */
    public final static File createImageFile(final ImageRequest request)
    {
        return FileUtil.getImageFile(HostConfig.getLocalMediaFileName(request.getImageURL()));
    }

    /**
     * 从缓存中取出图片。
     */
    public final Bitmap getBitmap(final ImageRequest request, int w, int h)
    {
        return getBitmap(request, w, h, false);
    }

    /**
     * 根据请求request从缓存中取出图片。
     */
    public final Bitmap getBitmap(final ImageRequest request, int w, int h, boolean no_cache)
    {
        return getBitmap(createImageFile(request).getAbsolutePath(), w, h, no_cache);
    }

    /**
     * 根据路径从缓存中取出图片。
     */
    public final Bitmap getBitmap(final String imageFilePath, int w, int h)
    {
        return getBitmap(imageFilePath, w, h, false);
    }

    /**
     * 根据路径从缓存中取出图片。
     */
    public final Bitmap getBitmap(final String imageFilePath, int w, int h, boolean no_cache)
    {
        // 先从内存中读取
        WeakReference<Bitmap> weekBmp = bitmapCache.get(imageFilePath);
        File fileCacheItem = new File(imageFilePath);

        Bitmap bitmap = null;
        if (weekBmp != null && weekBmp.get() != null)
        { // 存在弱引用缓存
            bitmap = weekBmp.get();
        } else if (!fileCacheItem.exists())
        { // 文件不存在
            bitmap = null;
        } else
        { // 反序列化bitmap
            // Throwable is caught so that an OutOfMemoryError during decoding leaves bitmap null
            // instead of crashing the caller.
            try
            {
                bitmap = BitmapUtil.decodeFile(imageFilePath, w, h);
                if (bitmap != null)
                {
                    // Only successful decodes are remembered; a null decode is retried from the
                    // file on the next call.
                    bitmapCache.put(imageFilePath, new WeakReference<Bitmap>(bitmap));
                }
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * 存放图片到缓存中。
     */
    public final void putBitmap(String path, Bitmap bitmap)
    {
        // A null bitmap or an empty path is ignored without any signal to the caller.
        if (bitmap != null && !TextUtils.isEmpty(path))
        {
            bitmapCache.put(path, new WeakReference<Bitmap>(bitmap));
        }
    }

}

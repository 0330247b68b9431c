package comm.cchong.Common.image;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@Deprecated
public final class BitmapLruCache extends LinkedHashMap<String, WeakReference<Bitmap>> {
    private static final long serialVersionUID = 1L;

    /**
     * 最大缓存图片数目
     */
    private int maxCount;
    /**
     * 单张图片最大尺寸
     */
    private int maxPixels;
    /**
     * 所有缓存图片的最大尺寸
     */
    private int maxTotalPixels;
    /**
     * Current total capacity of this map in pixels.
     */
    private int pixels;

    public BitmapLruCache(int maxCount, int maxPixels, int maxTotalPixels) {
        super(8, 0.75f, true);
        this.maxCount = maxCount;
        this.maxPixels = maxPixels;
        this.maxTotalPixels = maxTotalPixels;
    }

    /**
     * Returns how much of the capacity this bitmap takes up. This value is a
     * linear surrogate for true memory usage. It is important that we use a
     * value that is available fast. Note that there may be additional memory
     * overhead for each bitmap, but it should be accounted for in the
     * linearity.
     * 
     * @param value
     *            bitmap, may be null
     * @return number of pixels contained in the bitmap
     */
    private int pixels(final Bitmap value) {
        return value == null ? 0 : value.getWidth() * value.getHeight();
    }

    /**
     * Shrinks capacity of this map
     */
    private void shrink() {
        if (pixels > maxTotalPixels) {
            final Iterator<WeakReference<Bitmap>> values = values().iterator();
            while (values.hasNext()) {
                pixels -= pixels(values.next().get());
                values.remove();

                if (pixels <= maxTotalPixels)
                    break;
            }
        }
    }

    @Override
	public final void clear() {
        super.clear();
        pixels = 0;
    }

    @Override
	public final WeakReference<Bitmap> get(final Object key) {
        WeakReference<Bitmap> ret = super.get(key);
        if (ret != null && ret.get() == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append(" already released");
        }
        return ret;
    }

    /**
     * ?缓存图片，请使用此方法。
     */
    public final Bitmap put(String filepath, Bitmap bitmap) {
        WeakReference<Bitmap> previous = put(filepath, new WeakReference<Bitmap>(bitmap));
        return previous == null ? null : previous.get();
    }

    /**
     * 采用LRU算法缓存图片
     * 
     * @see 请改用put (String filepath, Bitmap bitmap)。
     */
    @Override
	public final WeakReference<Bitmap> put(final String key, final WeakReference<Bitmap> value) {

        // Get pixels contained in the bitmap
        final int count = pixels(value.get());
        if (count > maxPixels) {
            return null;
        }
        // Add our required pixels into
        pixels += count;

        final WeakReference<Bitmap> ret = super.put(key, value);

        // Remove the overwritten pixels
        if (ret != null) {
            pixels -= pixels(ret.get());
        }

        return ret;
    }

    @Override
	public final WeakReference<Bitmap> remove(final Object key) {
        WeakReference<Bitmap> ret = super.remove(key);
        if (ret != null) {
            pixels -= pixels(ret.get());
        }
        return ret;
    }

    @Override
	public final boolean removeEldestEntry(final Map.Entry<String, WeakReference<Bitmap>> eldest) {
        if (pixels > maxTotalPixels || size() > maxCount) {
            remove(eldest.getKey());
        }
        shrink();
        return false;
    }

}

/*
 * Decodes local images at reduced size, checks their dimensions against limits and writes JPEG
 * copies. It also starts the background tasks that do this for one or several images.
 * decodeScaledBitmap subsamples through calculateSampleSize and then rescales, and isOversized
 * decides whether a task keeps the source path or stores the result with saveBitmap. Results
 * return through a Handler on the context's main looper to the ImageLoadCallback.
 */
package com.tencent.connect.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.tencent.open.utils.CommonUtils;
import com.tencent.open.utils.ImageLoadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class BitmapUtils {
    // Rounds up to a power of two while small, otherwise to a multiple of 8.
    private static int calculateSampleSize(BitmapFactory.Options options, int maxPixels) {
        int sampleSize = 1;
        double outWidth = (double) options.outWidth;
        double outHeight = (double) options.outHeight;
        int maxNumOfPixels = maxPixels;
        // maxPixels is a pixel budget, and w is the linear shrink needed to meet it; -1 means no
        // budget and gives 1. For 4000x3000 with 19600 (140 squared), sqrt(12,000,000/19600) is
        // about 24.7, so w is 25 and the result is ((25+7)/8)*8 = 32. For 560x420, w is 4, and the
        // doubling loop stops at 4.
        int w = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt((outWidth * outHeight) / ((double) maxNumOfPixels)));
        if (128 >= w && maxNumOfPixels == -1) {
            w = 1;
        }
        if (w <= 8) {
            for (sampleSize = 1; sampleSize < w; sampleSize <<= 1) {
            }
        } else {
            sampleSize = ((w + 7) / 8) * 8;
        }
        return sampleSize;
    }

    /**
     * lowerBound is the shrink that fits maxNumOfPixels, upperBound is the largest shrink that
     * keeps both sides at least minSideLength, and -1 disables either limit. When they clash,
     * lowerBound wins. For 1000x800 with 100 and 10000, lowerBound is ceil(sqrt(80)) = 9 and
     * upperBound is min(10, 8) = 8, so 9 is returned. With both limits at -1 the result is 1.
     */
    private static int calculateScaledSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double outWidth = options.outWidth;
        double outHeight = options.outHeight;
        int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(outWidth * outHeight / ((double) maxNumOfPixels)));
        int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(outWidth / ((double) minSideLength)), Math.floor(outHeight / ((double) minSideLength)));
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if (maxNumOfPixels != -1 || minSideLength != -1) {
            return minSideLength != -1 ? upperBound : lowerBound;
        } else {
            return 1;
        }
    }

    /**
     * Scales uniformly so the longer side becomes maxWidth, enlarging smaller images too. For
     * example, 400x200 with 140 uses scale 0.35 and yields 140x70.
     */
    private static Bitmap scaleBitmap(Bitmap source, int maxWidth) {
        Matrix m = new Matrix();
        int imageWidth = source.getWidth();
        int imageHeight = source.getHeight();
        float scale = ((float) maxWidth) / ((float) (imageWidth > imageHeight ? imageWidth : imageHeight));
        m.postScale(scale, scale);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    /**
     * Returns null when the path is empty, the bounds cannot be read or decoding fails; otherwise
     * the longer side ends at most size.
     */
    public static final Bitmap decodeScaledBitmap(String imagePath, int size) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(imagePath)) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opt);
            int imageWidth = opt.outWidth;
            int imageHeight = opt.outHeight;
            if (opt.mCancel || opt.outWidth == -1 || opt.outHeight == -1) {
                return null;
            }
            if (imageWidth < imageHeight) {
                imageWidth = imageHeight;
            }
            // RGB_565 stores two bytes per pixel without alpha, half of ARGB_8888.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            if (imageWidth > size) {
                opt.inSampleSize = calculateSampleSize(opt, size * size);
            }
            opt.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, opt);
            if (bitmap == null) {
                return null;
            }
            // Subsampling can leave an elongated image too long. For 2800x700 with 140, w is 10
            // and the sample size is 16, giving about 175x44, which this step scales by 0.8 to
            // 140x35.
            if ((opt.outWidth > opt.outHeight ? opt.outWidth : opt.outHeight) > size) {
                Matrix m = new Matrix();
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                float scale = ((float) size) / ((float) (bitmapWidth > bitmapHeight ? bitmapWidth : bitmapHeight));
                m.postScale(scale, scale);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            }
        }
        return bitmap;
    }

    /**
     * Joins dest and fileName with no separator, so dest must end in one, as the tasks' ".../tmp/"
     * does. Returns that path, or null when bitmap is null or writing fails.
     */
    protected static final String saveBitmap(Bitmap bitmap, String dest, String fileName) {
        File f = new File(dest);
        if (!f.exists()) {
            f.mkdirs();
        }
        StringBuffer bf = new StringBuffer(dest);
        bf.append(fileName);
        f = new File(bf.toString());
        // The old file is removed before the null check, so a null bitmap still deletes it.
        if (f.exists()) {
            f.delete();
        }
        if (bitmap == null) {
            return null;
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            // After a successful save the bitmap is recycled and must not be used again.
            bitmap.recycle();
            return bf.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Codes 1 (empty source) and 2 (storage unavailable) are reported synchronously; otherwise
     * SingleImageTask runs on a new thread and reports 0 with a path or 3.
     */
    private static void prepareSingleImage(Context context, String json, ImageLoadCallback listener) {
        if (TextUtils.isEmpty(json)) {
            listener.onImageLoaded(1, null);
        } else if (CommonUtils.isStorageAvailable()) {
            SingleImageHandler handler = new SingleImageHandler(context.getMainLooper(), listener);
            new Thread(new SingleImageTask(json, handler)).start();
        } else {
            listener.onImageLoaded(2, null);
        }
    }

    /**
     * Only a null list is rejected; storage is not checked, and MultiImageTask rewrites the list
     * in place.
     */
    private static void prepareMultipleImages(Context context, ArrayList<String> imageUrlList, ImageLoadCallback listener) {
        if (imageUrlList == null) {
            listener.onImageLoaded(1, null);
            return;
        }
        MultiImageHandler handler = new MultiImageHandler(context.getMainLooper(), listener);
        new Thread(new MultiImageTask(imageUrlList, handler)).start();
    }

    /**
     * Reads bounds only and returns true when the longer side exceeds longSize or the shorter
     * exceeds shortSize; an empty path or unreadable image gives false. With 640 and 10000,
     * 800x600 gives false and 1000x700 gives true.
     */
    static final boolean isOversized(String imagePath, int shortSize, int longSize) {
        boolean bRet = false;
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opt);
        int imageWidth = opt.outWidth;
        int imageHeight = opt.outHeight;
        if (opt.mCancel || opt.outWidth == -1 || opt.outHeight == -1) {
            return false;
        }
        int maxSideLen = imageWidth > imageHeight ? imageWidth : imageHeight;
        int minSideLen = imageWidth >= imageHeight ? imageHeight : imageWidth;
        new StringBuilder("longSide=").append(maxSideLen).append("shortSide=").append(minSideLen);
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        if (maxSideLen > longSize || minSideLen > shortSize) {
            bRet = true;
        }
        return bRet;
    }
}

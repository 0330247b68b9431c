/*
 * Sizes image views to their picture's aspect ratio, decodes and downsamples image files, converts
 * and scales bitmaps, and turns image URIs into file paths. The adjustHeight variants read a
 * drawable's intrinsic size and hand the ratio to HeightAdjustListener, which resizes the view
 * after its next layout. getThumb and scaleImageToWithSize first read only the image bounds, then
 * double a sample size until the short and long sides fit the given limits, and decode with it.
 * scaleImageToWithSize also writes the result to a temp file from FileUtil. imageUri2Path chooses
 * between a plain path, a gallery copy, a document-id lookup and a direct _data query.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {

    /**
     * Zero width or height is ignored because the listener divides by the width. The listener
     * takes height before width, which is why the arguments are swapped below.
     */
    public static void adjustHeight(View paramView, int paramInt1,
            int paramInt2) {
        if (paramInt1 == 0 || paramInt2 == 0)
            return;

        paramView.getViewTreeObserver().addOnGlobalLayoutListener(
                new HeightAdjustListener(paramView, paramInt2, paramInt1));
    }

    /**
     * Does nothing without a drawable; otherwise a 200x100 image, for example, makes the view
     * roughly half as tall as it is wide.
     */
    public static void adjustHeight(ImageView paramImageView) {
        Drawable localObject = paramImageView.getDrawable();
        if (localObject == null)
            return;

        adjustHeight(paramImageView,
                ((Drawable) localObject).getIntrinsicWidth(),
                ((Drawable) localObject).getIntrinsicHeight());
    }

    /**
     * Caps the height at half the width. A 400x300 drawable is sized as 400:200, while 400x150
     * keeps 400:150. Drawables reporting a negative intrinsic size, meaning they have none, are
     * skipped.
     */
    public static void adjustHeight_for_banner(ImageView paramImageView) {
        Drawable localDrawable = paramImageView.getDrawable();
        if (localDrawable == null)
            return;
        if ((localDrawable.getIntrinsicHeight() < 0)
                || (localDrawable.getIntrinsicWidth() < 0))
            return;

        if (localDrawable.getIntrinsicHeight() > localDrawable
                .getIntrinsicWidth() / 2)
            adjustHeight(paramImageView, localDrawable.getIntrinsicWidth(),
                    localDrawable.getIntrinsicWidth() / 2);
        else
            adjustHeight(paramImageView, localDrawable.getIntrinsicWidth(),
                    localDrawable.getIntrinsicHeight());
    }

    /**
     * Always encodes PNG at full quality. When paramBoolean is true the bitmap is recycled after
     * encoding, so the caller must not draw it afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap paramBitmap, boolean paramBoolean) {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();

        paramBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                localByteArrayOutputStream);

        if (paramBoolean) {
            paramBitmap.recycle();
        }

        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();

        try {
            localByteArrayOutputStream.close();
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return arrayOfByte;
    }

    /**
     * Returns the larger of the width and height ratios between the bounds in options and the
     * requested size. The requested sizes must be nonzero or the integer division throws
     * ArithmeticException.
     */
    private static int computeInitialSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        int widthRatio = (int) Math.ceil(options.outWidth / reqWidth);
        int heightRatio = (int) Math.ceil(options.outHeight / reqHeight);

        return widthRatio > heightRatio ? widthRatio : heightRatio;
    }

    /**
     * Up to 8, rounds up to the next power of two; above 8, rounds up to a multiple of 8. For
     * example 3 gives 4, 8 gives 8, 9 gives 16, 20 gives 24, and 0 or 1 gives 1.
     */
    public static int computeSampleSize(BitmapFactory.Options options,
            int reqWidth, int reqHeight) {

        int sampleSize = 1;
        int initialSize = computeInitialSampleSize(options, reqWidth, reqHeight);

        if (initialSize <= 8) {
            while (sampleSize < initialSize) {
                sampleSize <<= 1;
            }
        } else {
            sampleSize = (initialSize + 7) / 8 * 8;
        }

        return sampleSize;
    }

    public static Bitmap decodeFile(String paramString, int paramInt1,
            int paramInt2) {

        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paramString, localOptions);

        Bitmap localBitmap = null;

        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving memory at the cost of
        // alpha.
        localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        // The purgeable and shareable flags let older Android versions reclaim pixel memory; they
        // are ignored from Lollipop on.
        localOptions.inPurgeable = true;
        localOptions.inInputShareable = true;

        localOptions.inJustDecodeBounds = false;
        localOptions.inSampleSize = 1;

        try {

            // An OutOfMemoryError is swallowed, leaving localBitmap null for the caller.
            localBitmap = BitmapFactory.decodeFile(paramString, localOptions);

            localBitmap.getWidth();
            localBitmap.getHeight();

        } catch (OutOfMemoryError e) {
        }

        return localBitmap;
    }

    /**
     * paramInt1 limits the shorter side and paramInt2 the longer, whatever the orientation. For
     * example, 3000x4000 with limits 800 and 1200 tries 1 and 2, then stops at 4, giving 750 and
     * 1000. Returns null when the file cannot be opened.
     */
    public static Bitmap getThumb(String paramString, int paramInt1,
            int paramInt2) {

        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;

        Object localObject = null;
        try {
            localObject = new FileInputStream(new File(paramString));
            BitmapFactory.decodeStream((InputStream) localObject, null,
                    localOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        int i = 1;

        int j, k, m;
        if (localOptions.outWidth <= localOptions.outHeight) {
            j = localOptions.outWidth;
            k = localOptions.outHeight;
        } else {
            j = localOptions.outHeight;
            k = localOptions.outWidth;
        }

        while (true) {
            m = j / i;
            if ((m <= paramInt1) && (k / i <= paramInt2)) {

                localOptions = new BitmapFactory.Options();
                localOptions.inSampleSize = i;
                localObject = null;
                try {
                    localObject = new FileInputStream(new File(paramString));
                    localObject = BitmapFactory.decodeStream((InputStream) localObject, null,
                            localOptions);
                } catch (FileNotFoundException localFileNotFoundException2) {
                    localFileNotFoundException2.printStackTrace();
                    return null;
                }

                return (Bitmap) localObject;
            }

            // Only powers of two are tried, matching how the decoder treats inSampleSize.
            i *= 2;
        }
    }

    public static String imageUri2Path(Activity act, Uri imageUri) {
        String[] proj = {MediaStore.Images.Media.DATA};

        String result = null;

        Cursor cursor;
        if (imageUri == null) {
            return result;
        }

        new StringBuilder("imageUri2Path: imageUri = ")
                .append(imageUri.toString());
        new StringBuilder("imageUri2Path: imageUri = ").append(Uri
                .decode(imageUri.toString()));

        if (!imageUri.toString().startsWith("content://")) { // Is an local
                                                             // image
            return imageUri.getPath();
        }

        // Is a picasa image
        if (imageUri.toString().startsWith(
                "content://com.google.android.gallery3d")) {
            // Gallery3d content is decoded and saved to a temp image, and that new file's path is
            // returned.
            return picasaImageUri2Path(act, imageUri);
        }

        // On API 19 and later, document ids such as "image:1234" are resolved by looking up the
        // part after the colon as a MediaStore image _ID on external storage.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(act, imageUri)
                && DocumentsContract.getDocumentId(imageUri).contains(":")) {
          String wholeID = DocumentsContract.getDocumentId(imageUri);

          // Split at colon, use second item in the array
          String id = wholeID.split(":")[1];

          String[] column = { MediaStore.Images.Media.DATA };

          // where id is equal to
          String sel = MediaStore.Images.Media._ID + "=?";

          cursor = act.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                  column, sel, new String[]{ id }, null);

          int columnIndex = cursor.getColumnIndex(proj[0]);

          if (cursor.moveToFirst()) {
             result = cursor.getString(columnIndex);
          }
          cursor.close();
        } else {

            // query the _data column of the content uri

            cursor = act.getContentResolver().query(imageUri, proj, null, null,
                    null);

            // A null cursor, an empty result or a provider without a _data column all leave the
            // result null.
            if (cursor != null) {
                int index;
                try {
                    index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(index);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * @return the path in file system for picasa image
     */
    public static String picasaImageUri2Path(Context cxt, Uri imageUri) {
        // Decodes the whole stream into memory and re-saves it through FileUtil. Returns null if
        // the URI cannot be opened or saving fails.
        try {
            InputStream is = cxt.getContentResolver().openInputStream(imageUri);

            Bitmap bitmap = BitmapFactory.decodeStream(is);

            String fn = FileUtil.savePic(bitmap);

            return fn;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns a new bitmap scaled equally on both axes with filtering; 0.5 turns 200x100 into
     * 100x50.
     */
    public static Bitmap scaleImage(Bitmap paramBitmap, float paramFloat) {
        Matrix localMatrix = new Matrix();
        localMatrix.postScale(paramFloat, paramFloat);
        return Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(),
                paramBitmap.getHeight(), localMatrix, true);
    }

    /**
     * Returns only the saved file's path, or null when scaling or saving failed.
     */
    public static String scaleImageTo(String paramString, int paramInt1,
            int paramInt2) {
        ScaledImage localScaledImage = scaleImageToWithSize(paramString,
                paramInt1, paramInt2);
        return localScaledImage == null ? null : localScaledImage.imageUri;
    }

    /**
     * Uses the same sample-size search as getThumb, then re-encodes as JPEG at quality 80 into a
     * new temp image file. width receives the shorter computed side and height the longer one.
     */
    public static ScaledImage scaleImageToWithSize(String paramString,
            int paramInt1, int paramInt2) {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;

        Object localObject = null;

        try {
            localObject = new FileInputStream(new File(paramString));
            BitmapFactory.decodeStream((InputStream) localObject, null,
                    localOptions);

        } catch (FileNotFoundException localFileNotFoundException1) {
            localFileNotFoundException1.printStackTrace();
            return null;
        }

        int i = 1;

        int j, k, m;
        if (localOptions.outWidth <= localOptions.outHeight) {
            j = localOptions.outWidth;
            k = localOptions.outHeight;
        } else {
            j = localOptions.outHeight;
            k = localOptions.outWidth;
        }

        while (true) {
            m = j / i;
            if ((m <= paramInt1) && (k / i <= paramInt2)) {

                localOptions = new BitmapFactory.Options();
                localOptions.inSampleSize = i;

                localObject = null;
                File localFile;

                try {
                    localObject = new FileInputStream(new File(paramString));
                    localObject = BitmapFactory.decodeStream((InputStream) localObject,
                            null, localOptions);

                    // Creating the temp file can throw IOException, which the catch below turns
                    // into null.
                    localFile = FileUtil.getTempImageFile();

                    BufferedOutputStream localObject2 = new BufferedOutputStream(
                            new FileOutputStream(localFile));

                    ((Bitmap) localObject).compress(
                            Bitmap.CompressFormat.JPEG, 80, localObject2);

                    // Flushed and closed before the path is handed out so the file holds the
                    // complete image.
                    localObject2.flush();
                    localObject2.close();

                    localObject = new ScaledImage();
                    ((ScaledImage) localObject).imageUri = localFile.getAbsolutePath();
                    ((ScaledImage) localObject).width = (j / i);
                    ((ScaledImage) localObject).height = (k / i);

                } catch (FileNotFoundException localFileNotFoundException2) {
                    localFileNotFoundException2.printStackTrace();
                    return null;
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                    return null;
                }

                return (ScaledImage) localObject;
            }

            i *= 2;
        }
    }

}

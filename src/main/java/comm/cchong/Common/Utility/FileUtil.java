/*
 * Builds file locations in an app folder on external storage and handles small file jobs: copying
 * directories, reading and writing whole text files, and saving bitmaps. Each location getter
 * joins the external storage root, APP_TEMP_DIR and a fixed hidden subfolder, so setAppStorageDir
 * must run first; while APP_TEMP_DIR is null, new File(parent, null) throws NullPointerException.
 * Path getters only build File objects. File getters create the subfolder, then either name a file
 * in it or create a unique temp file. BitmapUtil stores its images through getTempImageFile and
 * savePic.
 */
package comm.cchong.Common.Utility;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public final class FileUtil {
	
    /**
     * A null suffix makes File.createTempFile fall back to ".tmp" for data temp files.
     */
    private static final String DataPostfix = null;

    private static final String AudioPrefix = "audio_";

    private static final String AudioPostfix = ".3gp";

    private static final String DataPrefix = "data_";

    private static final String ImagePrefix = "image_";

    private static final String ImagePostfix = ".jpg";
    
    /**
     * Holds "/.name/" once setAppStorageDir runs; File still resolves this leading-slash child
     * under the external storage root, not the filesystem root.
     */
    private static String APP_TEMP_DIR = null;

    /**
     * Copies only the top-level files; subdirectories are skipped.
     */
    public static boolean copyDirectory(File paramFile1, File paramFile2) {
        return copyDirectory(paramFile1, paramFile2, false);
    }

    /**
     * Returns true once every entry of a non-empty source directory is handled. Returns false if
     * the source is a file, is missing, cannot be listed, is empty, or a file copy throws, which
     * can leave a partial copy. Subdirectories are copied only when paramBoolean is true.
     */
    public static boolean copyDirectory(File paramFile1, File paramFile2,
            boolean paramBoolean) {
        boolean bool = false;
        if (paramFile1.exists()) {
            if (!paramFile1.isDirectory()) {
                return false;
            }
            if (!paramFile2.exists()) {
                paramFile2.mkdirs();
            } else if (!paramFile2.isDirectory()) {
                paramFile2.delete();
                paramFile2.mkdirs();
            }
        }
        // Also reached when the source does not exist, in which case list() returns null.
        String[] arrayOfString = paramFile1.list();
        if (arrayOfString == null) {
            return false;
        }
        try {
            // An empty source directory falls through to return false.
            if (arrayOfString.length != 0) {
                for (int i = 0;; ++i) {
                    if (i >= arrayOfString.length) {
                        return true;
                    }
                    File localFile1 = new File(paramFile1, arrayOfString[i]);
                    File localFile2 = new File(paramFile2, arrayOfString[i]);
                    if (localFile1.isDirectory()) {
                        if (paramBoolean) {
                            // The nested call's result is not checked.
                            copyDirectory(localFile1, localFile2, paramBoolean);
                        }
                    } else {
                        copyfile(localFile1, localFile2);
                    }
                }
            }
            return bool;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * Copies in 4096-byte chunks, creating or truncating the target, and closes both streams once
     * read signals the end.
     */
    public static void copyfile(File paramFile1, File paramFile2)
            throws IOException {
        FileInputStream localFileInputStream = new FileInputStream(paramFile1);
        FileOutputStream localFileOutputStream = new FileOutputStream(
                paramFile2);
        byte[] arrayOfByte = new byte[4096];
        while (true) {
            int i = localFileInputStream.read(arrayOfByte);
            if (i <= 0) {
                localFileInputStream.close();
                localFileOutputStream.close();
                return;
            }
            localFileOutputStream.write(arrayOfByte, 0, i);
        }
    }

    /**
     * Creates the audio folder if needed and names a file inside it without creating the file.
     * getDataFile and getImageFile do the same for their own folders.
     */
    public static File getAudioFile(String paramString) {
        File localFile = getTempAudioPath();
        localFile.mkdirs();
        return new File(localFile, paramString);
    }

    public static File getDataFile(String paramString) {
        File localFile = getTempDataPath();
        localFile.mkdirs();
        return new File(localFile, paramString);
    }

    public static File getImageFile(String paramString) {
        File localFile = getTempImagePath();
        localFile.mkdirs();
        return new File(localFile, paramString);
    }

    /**
     * 计步器目录
     * */
    public static File getPedometerDirectory() {
        // Only builds the path; the directory is not created here.
        File tempDirectory = new File(Environment.getExternalStorageDirectory(),
                APP_TEMP_DIR);
        return new File(tempDirectory, ".stepCounter");
    }

    /**
     * Returns the whole file as text in the platform default charset, with the buffer sized by
     * available(). A null or missing file, or a read error, gives "".
     */
    public static String getStringFromFile(File file) {
        String str = "";
        if ((file != null) && (file.exists())) {
            
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                int available = inputStream.available();
                byte[] buffer = new byte[available];
                inputStream.read(buffer);
                str = new String(buffer);
                return str;
            } catch (IOException localIOException) {
                if (inputStream == null) return str;
                try {
                    inputStream.close();
                } catch (IOException localIOException2) {
                    
                }
                return str;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException localIOException4) {
                    }
                }
            }

        }
        return str;
    }

    /**
     * createTempFile makes a new empty file with a unique name between the prefix and the suffix.
     */
    public static File getTempAudioFile() throws IOException {
        File localFile = getTempAudioPath();
        localFile.mkdirs();
        return File.createTempFile(AudioPrefix, AudioPostfix, localFile);
    }

    public static File getTempAudioPath() {
        File localFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), APP_TEMP_DIR);
        return new File(localFile, ".audio/");
    }

    public static File getTempCachePath() {
        File localFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), APP_TEMP_DIR);
        return new File(localFile, ".requests/");
    }

    public static File getTempDataFile() throws IOException {
        File localFile = getTempDataPath();
        localFile.mkdirs();
        return File.createTempFile(DataPrefix, DataPostfix, localFile);
    }

    public static File getTempDataPath() {
        File localFile = new File(Environment.getExternalStorageDirectory(),
                APP_TEMP_DIR);
        return new File(localFile, ".data");
    }

    public static File getTempDownloadPath() {
        File localFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), APP_TEMP_DIR);
        return new File(localFile, ".download/");
    }

    /**
     * Temp image names begin with image_ followed by the current user's username key, read from
     * the app singleton on each call.
     */
    public static File getTempImageFile() throws IOException {
        File localFile = getTempImagePath();
        localFile.mkdirs();
        return File.createTempFile(ImagePrefix + BloodApp.getInstance().getCCUser().getUsernamePreKey() + "_",
                ImagePostfix, localFile);
    }

    public static File getTempImagePath() {
        File localFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), APP_TEMP_DIR);
        return new File(localFile, ".image/");
    }

    public static File getTempLogPath() {
        File localFile = new File(Environment.getExternalStorageDirectory(),
                APP_TEMP_DIR);
        return new File(localFile, ".log");
    }

    /**
     * Saves to a new temp image file; returns null if that file cannot be created or the save
     * fails.
     */
    public static String savePic(Bitmap paramBitmap) {
        try {
            String localObject = savePic(paramBitmap, getTempImageFile());
            return localObject;
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
            return null;
        }
    }

    /**
     * Writes PNG data, where the quality argument has no effect, and returns the absolute path. A
     * null bitmap or a write error yields null.
     */
    public static String savePic(Bitmap bitmap, File file) {
        
        String str = null;
        
        if(bitmap != null) {
            
            try {
                FileOutputStream localFileOutputStream = new FileOutputStream(
                        file);
                
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
                
                localFileOutputStream.flush();
                localFileOutputStream.close();
                
                str = file.getAbsolutePath();
            } catch (FileNotFoundException localFileNotFoundException) {
                localFileNotFoundException.printStackTrace();
            } catch (IOException localFileIoException) {
                localFileIoException.printStackTrace();
            }
        }
        
        return str;
    }

    /**
     * Saves under the image folder with the given name, overwriting any existing file.
     */
    public static String savePic(Bitmap paramBitmap, String paramString) {
        
        File localFile = getImageFile(paramString);
        
        return savePic(paramBitmap, localFile);
    }

    /**
     * Null or empty data deletes the file instead of writing an empty one. Otherwise the file is
     * overwritten with the string's default-charset bytes, and write errors are swallowed.
     */
    public static void saveStringToFile(File file, String data) {
        if (file != null) {

            if (TextUtils.isEmpty(data)) {
                if (file.exists()) {
                    file.delete();
                }
            } else {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    fos.write(data.getBytes());
                } catch (IOException ioE) {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ioIOE) {
                        }
                    }
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ioIOE) {
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, "blood" gives "/.blood/", so temp images go to <external
     * storage>/.blood/.image.
     */
    public static void setAppStorageDir(String storageDir) {
        
        APP_TEMP_DIR = String.format(Locale.getDefault(), "/.%s/", storageDir);
        
    }
}

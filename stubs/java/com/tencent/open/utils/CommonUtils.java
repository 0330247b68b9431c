/*
 * Stand-in for the Tencent QQ SDK's helpers (com.tencent.open.utils) that its com.tencent.connect.image helpers call.
 */
package com.tencent.open.utils;

import android.os.Environment;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class CommonUtils {
    public static boolean isUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** A file-name-safe key of a path: the hex MD5 of it. */
    public static String fileNameKey(String path) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(path.hashCode());
        }
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

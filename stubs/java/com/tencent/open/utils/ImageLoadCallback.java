/*
 * Stand-in for the Tencent QQ SDK's image-preparing callback (com.tencent.open.utils), used by its
 * com.tencent.connect.image helpers: one image (code 0 and its path, or an error code), or a list of paths.
 */
package com.tencent.open.utils;

import java.util.ArrayList;

public interface ImageLoadCallback {
    void onImageLoaded(int code, String path);

    void onImagesLoaded(ArrayList<String> paths);
}

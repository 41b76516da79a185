/*
 * Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize, not served by Maven Central): the picture
 * that goes with a share.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return bitmap == null ? "no image" : "image " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}

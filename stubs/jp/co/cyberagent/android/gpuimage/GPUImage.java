// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage, 1.x): lets the app run here without OpenGL; nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** Holds the image; the "filtered" bitmap is the image itself. */
public class GPUImage {
    private Bitmap image;

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }
}

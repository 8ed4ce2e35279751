// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage, 1.x): lets the app run here without OpenGL; nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

/** Contrast. */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return contrast;
    }
}

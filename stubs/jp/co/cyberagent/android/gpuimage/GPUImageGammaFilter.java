// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage, 1.x): lets the app run here without OpenGL; nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

/** Gamma correction. */
public class GPUImageGammaFilter extends GPUImageFilter {
    private float gamma;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    public float getGamma() {
        return gamma;
    }
}

// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage, 1.x): lets the app run here without OpenGL; nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

/** A filter; this one and its subclasses only keep the values they are given. */
public class GPUImageFilter {
}

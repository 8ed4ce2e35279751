package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** The filter that changes nothing. */
public class NoneFilter extends GPUImageFilter {
    // GPUImageFilter on its own passes the image through unchanged.
}

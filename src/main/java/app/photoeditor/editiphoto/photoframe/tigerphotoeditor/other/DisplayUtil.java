/*
 * Converts density-independent pixels to pixels, rounding by adding 0.5 before truncating, and
 * reads the screen width in pixels.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other;

import android.content.Context;

/** Screen size and density helpers. */
public class DisplayUtil {

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

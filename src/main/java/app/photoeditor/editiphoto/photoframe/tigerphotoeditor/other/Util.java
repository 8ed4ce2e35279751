package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other;

import android.view.View;
import android.view.ViewParent;

/** App-wide names and view position helpers. */
public class Util {

    /** The album folder under Pictures where edited photos are saved. */
    public static final String ALBUM = "Tiger Photo Editor";

    /** Asset path of the toolbar font. */
    public static final String FONT_MAIN = "fonts/Sansation-Regular.ttf";

    /** The view's left edge within the window. */
    public static int getRelativeLeft(View view) {
        // Only layout positions are summed, not scroll offsets or translations. The loop stops at
        // the first parent that is not a View.
        int left = view.getLeft();
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            left += ((View) parent).getLeft();
            parent = parent.getParent();
        }
        return left;
    }

    /** The view's top edge within the window. */
    public static int getRelativeTop(View view) {
        int top = view.getTop();
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        return top;
    }
}

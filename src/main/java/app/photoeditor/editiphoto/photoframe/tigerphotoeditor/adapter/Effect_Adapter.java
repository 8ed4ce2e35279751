package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;

/**
 * A row of square effect thumbnails as high as the list; a tap hands the asset path on.
 */
public class Effect_Adapter extends Gallery_Adapter {

    public Effect_Adapter(String[] assetPaths, Context context, int height) {
        // Thumbnails take 7/8 of the height (80 gives 70).
        super(assetPaths, context, height * 7 / 8);
    }
}

package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** Resizing and masking of bitmaps. */
public class BitmapProcessing {

    /** A copy of bitmap scaled to width x height. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The part of photo that lies under mask when the mask is placed at x,y on the photo,
     * as a bitmap of the mask's size that keeps the mask's alpha.
     */
    public static Bitmap applyMask(Bitmap photo, Bitmap mask, int x, int y) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Drawing the photo at -x,-y brings photo point x,y to the result's origin, so the result
        // holds the photo area from x,y to x plus the mask width, y plus the mask height.
        canvas.drawBitmap(photo, -x, -y, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the photo pixels already drawn only where the mask has alpha, scaled by
        // that alpha; the mask's own colours are dropped.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }
}

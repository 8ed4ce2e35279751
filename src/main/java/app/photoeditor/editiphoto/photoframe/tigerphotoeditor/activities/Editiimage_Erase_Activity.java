/*
 * Erases parts of a photo by touch, working on a writable copy so the input is untouched until
 * Done. Touches are mapped from view coordinates into bitmap pixels. They are then drawn with a
 * clearing paint, a dot on down and a segment from the last point on each move. The static bitmap1
 * is both input and output: the caller sets it before starting, Done replaces it with the erased
 * copy and returns RESULT_OK, and cancel leaves it as it was.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.DisplayUtil;

/**
 * The eraser screen: the finger makes transparent what it passes over on the photo in {@link #bitmap1}.
 */
public class Editiimage_Erase_Activity extends AppCompatActivity {

    public static Bitmap bitmap1;

    ImageView iv_erase;
    Bitmap erasedBitmap;
    Canvas eraseCanvas;
    Paint erasePaint;
    float strokeWidth;
    float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editi_activity_erase);

        // The copy must be mutable for a Canvas to draw on it, and ARGB_8888 keeps an alpha
        // channel for the cleared pixels.
        erasedBitmap = bitmap1.copy(Bitmap.Config.ARGB_8888, true);
        eraseCanvas = new Canvas(erasedBitmap);

        // Eraser width in view pixels; it is converted to bitmap pixels on each touch.
        strokeWidth = DisplayUtil.dip2px(this, 25.0f);
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR sets the pixels under the stroke to fully transparent instead of painting a
        // colour.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        // Round caps and joins keep a dot and the segments after it as one smooth stroke.
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);

        iv_erase = findViewById(R.id.iv_erase);
        iv_erase.setImageBitmap(erasedBitmap);
        iv_erase.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Matrix inverse = new Matrix();
                // The inverse of the ImageView's image matrix takes a view point back to drawable
                // coordinates.
                iv_erase.getImageMatrix().invert(inverse);
                Drawable drawable = iv_erase.getDrawable();
                // Converts drawable units to bitmap pixels, which differ when the drawable is
                // scaled for density. Example: a 2000 px wide bitmap shown as a 1000-unit drawable
                // gives a factor of 2, so drawable x 300 becomes pixel 600.
                inverse.postScale((float) erasedBitmap.getWidth() / drawable.getIntrinsicWidth(),
                        (float) erasedBitmap.getHeight() / drawable.getIntrinsicHeight());
                float[] point = new float[]{event.getX(), event.getY()};
                inverse.mapPoints(point);
                // Maps the stroke width through the same transform, so the eraser keeps the same
                // width on screen at any zoom.
                erasePaint.setStrokeWidth(inverse.mapRadius(strokeWidth));

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        eraseCanvas.drawPoint(point[0], point[1], erasePaint);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        eraseCanvas.drawLine(lastX, lastY, point[0], point[1], erasePaint);
                        break;
                    // Up and other actions draw nothing and leave the last point as it is.
                    default:
                        return true;
                }
                // The next move draws its segment from this point.
                lastX = point[0];
                lastY = point[1];
                iv_erase.invalidate();
                return true;
            }
        });

        ImageView iv_done = findViewById(R.id.iv_done);
        iv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bitmap1 = erasedBitmap;
                setResult(RESULT_OK);
                finish();
            }
        });

        ImageView iv_cancel = findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves bitmap1 unchanged and sets no RESULT_OK.
                onBackPressed();
            }
        });
    }
}

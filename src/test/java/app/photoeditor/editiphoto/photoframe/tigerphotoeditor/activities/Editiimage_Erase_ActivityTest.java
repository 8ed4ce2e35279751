/*
 * Robolectric checks of the erase screen opened from the editor's icblur tool. The editor hands
 * the photo over in the static Editiimage_Erase_Activity.bitmap1 before starting the screen for
 * result. A horizontal drag erases pixels, and done or cancel finishes the screen. On done the
 * editor takes bitmap1 as its new photo. openErase() sets the editor and started fields that both
 * tests later use.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.TestPhotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Editiimage_Erase_ActivityTest {

    /**
     * Set by openErase() and used later to deliver the result back.
     */
    private EditiImage_EditActivity editor;
    private ShadowActivity.IntentForResult started;

    /** Erase screen: icblur opens it on the photo; a drag erases under the finger; done gives the editor the erased photo, which a later adjustment keeps. */
    @Test
    public void dragErasesAndDoneReturnsTheErasedPhoto() throws Exception {
        Editiimage_Erase_Activity erase = openErase();
        // Request code 1023 together with the fromEdit extra is how the editor starts this screen.
        assertEquals(1023, started.requestCode);
        assertEquals(Editiimage_Erase_Activity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("fromEdit", false));
        dragAcross(erase);
        erase.findViewById(R.id.iv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        assertTrue(erase.isFinishing());
        Bitmap erased = Editiimage_Erase_Activity.bitmap1;
        // Checks every pixel of the 200×100 photo. A band from x 30 to 170 within 3 rows of y 50
        // must be fully clear. Pixels left of 20, right of 180 or more than 12 rows from 50 must
        // still be exactly BLUE. The zone between is left unchecked, so the brush edge can be any
        // width within it.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                if (x >= 30 && x <= 170 && Math.abs(y - 50) < 4) {
                    assertEquals(0, Color.alpha(erased.getPixel(x, y)));
                } else if (x < 20 || x > 180 || Math.abs(y - 50) > 12) {
                    assertEquals(Color.BLUE, erased.getPixel(x, y));
                }
            }
        }
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        ImageView photo = editor.findViewById(R.id.ivphoto1);
        // The editor shows the very bitmap object that the erase screen left in bitmap1.
        assertSame(erased, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        editor.findViewById(R.id.icadjust).performClick();
        EditiImage_EditActivityTest.slide(editor, R.id.ivchangeexposure, 8);
        // After an exposure change the erased centre pixel is still transparent, so the adjustment
        // works on the erased photo and not on the original.
        assertEquals(0, Color.alpha(((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(100, 50)));
    }

    /** Erase screen: back (its cross) returns without RESULT_OK and leaves bitmap1 as it was. */
    @Test
    public void backLeavesThePhotoAsItWas() throws Exception {
        Editiimage_Erase_Activity erase = openErase();
        // Taken after setup and before the drag, so it is the same object the editor handed over.
        Bitmap photo = Editiimage_Erase_Activity.bitmap1;
        dragAcross(erase);
        erase.findViewById(R.id.iv_cancel).performClick();
        assertTrue(erase.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        // Cancel leaves the bitmap1 reference and its centre pixel unchanged.
        assertSame(photo, Editiimage_Erase_Activity.bitmap1);
        assertEquals(Color.BLUE, photo.getPixel(100, 50));
    }

    /**
     * Checks that bitmap1 already holds the full 200×100 photo before the screen is built, since
     * the editor fills it before starting the screen.
     */
    private Editiimage_Erase_Activity openErase() throws Exception {
        editor = TestPhotos.openEditor(TestPhotos.write("photo.png", 200, 100, Color.BLUE)).get();
        editor.findViewById(R.id.icblur).performClick();
        started = shadowOf(editor).getNextStartedActivityForResult();
        Bitmap photo = Editiimage_Erase_Activity.bitmap1;
        assertEquals(200, photo.getWidth());
        assertEquals(100, photo.getHeight());
        assertEquals(Color.BLUE, photo.getPixel(100, 50));
        Editiimage_Erase_Activity erase = Robolectric.buildActivity(Editiimage_Erase_Activity.class, started.intent).setup().get();
        // Runs any work posted during setup, so iv_erase has its size before dragAcross reads it.
        TestPhotos.idle(0);
        return erase;
    }

    /**
     * A stroke along the vertical middle: DOWN at 15% of the width, MOVE to 50% and 85%, then UP
     * at 85%. All events have time 0.
     */
    private static void dragAcross(Activity erase) {
        View image = erase.findViewById(R.id.iv_erase);
        float y = image.getHeight() / 2f;
        float[] xs = {0.15f, 0.5f, 0.85f, 0.85f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], xs[i] * image.getWidth(), y, 0));
        }
    }
}

/*
 * Robolectric checks of sticker and caption handling on the editor's rlphoto layer. Each test
 * starts from a 200×200 BLUE photo. Stickers come from a dialog grid, and captions come from the
 * rvselect list. Touches are routed through the activity with window coordinates, so the editor's
 * own touch handling decides which sticker is hit. Selection is read back from mCurrentView, from
 * mStickers by reflection and from pixels of the drawn views.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.StickerView;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.TestPhotos;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Color_Adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    private EditiImage_EditActivity editor;
    private RelativeLayout rlphoto;
    /**
     * Used to turn dp distances into pixels for touch points and pixel checks.
     */
    private float density;

    @Before
    public void open() throws Exception {
        editor = TestPhotos.openEditor(TestPhotos.write("photo.png", 200, 200, Color.BLUE)).get();
        rlphoto = editor.findViewById(R.id.rlphoto);
        density = editor.getResources().getDisplayMetrics().density;
    }

    /** Stickers: each tab lists its set; a tap adds a sticker; the newest is in edit; a touch brings one forward; its delete corner removes it. */
    @Test
    public void stickerDialogAddsSelectsAndDeletesStickers() throws Exception {
        Dialog dialog = openStickers();
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        int[] tabs = {R.id.ll_sticker1, R.id.ll_sticker2, R.id.ll_sticker3, R.id.ll_sticker4, R.id.ll_sticker5,
                R.id.ll_sticker6, R.id.ll_sticker7};
        // Item counts per tab, in the same order as tabs and firsts.
        int[] sizes = {55, 24, 39, 38, 46, 109, 101};
        int[] firsts = {R.drawable.s55, R.drawable.c1, R.drawable.b1, R.drawable.smiley1, R.drawable.bigbang_1,
                R.drawable.giddy1, R.drawable.m1};
        for (int i = 0; i < tabs.length; i++) {
            dialog.findViewById(tabs[i]).performClick();
            assertEquals(sizes[i], grid.getAdapter().getCount());
            assertEquals((Integer) firsts[i], grid.getAdapter().getItem(0));
        }
        StickerView older = pick(dialog, 3);
        // Expected top-left corner of a 48 dp item centred in rlphoto. For example, a width of 400
        // and a density of 2 give (400 - 96) / 2 = 152.
        float corner = (rlphoto.getWidth() - 48 * density) / 2;
        assertTrue(redAt(older, corner, corner));
        // Adding a second sticker moves edit mode to it: the older one loses its frame and the
        // newer one gains it.
        StickerView newer = pick(openStickers(), 0);
        assertSame(newer, editor.mCurrentView);
        assertFalse(redAt(older, corner, corner));
        assertTrue(redAt(newer, corner, corner));

        // The first drag grabs the newer, topmost sticker at the centre and moves it 80 dp down.
        // The centre then hits the older one, which the second drag moves 60 dp left.
        drag(rlphoto.getWidth() / 2f, rlphoto.getHeight() / 2f, 0, 80 * density);
        drag(rlphoto.getWidth() / 2f, rlphoto.getHeight() / 2f, -60 * density, 0);
        // Touching the older sticker makes it current and moves it to index 1, the end of the
        // two-item list.
        assertSame(older, editor.mCurrentView);
        assertTrue(redAt(older, corner - 60 * density, corner));
        assertFalse(redAt(newer, corner, corner + 80 * density));
        Field stickers = EditiImage_EditActivity.class.getDeclaredField("mStickers");
        stickers.setAccessible(true);
        assertSame(older, ((List<?>) stickers.get(editor)).get(1));

        // A DOWN on the older sticker's moved corner removes it from rlphoto, while the newer one
        // stays attached.
        touch(rlphoto, MotionEvent.ACTION_DOWN, corner - 60 * density, corner);
        assertNull(older.getParent());
        assertSame(rlphoto, newer.getParent());
    }

    /** Captions: icabc lists the captions; a tap adds one; a touch selects the top one; its edit corner's swatches recolour it. */
    @Test
    public void captionIsAddedSelectedAndRecoloured() {
        editor.findViewById(R.id.icabc).performClick();
        TestPhotos.idle(0);
        RecyclerView rvselect = editor.findViewById(R.id.rvselect);
        assertEquals(2, rvselect.getAdapter().getItemCount());
        // Both captions are clicked, and the last child of rlphoto is the one added by the second
        // click.
        rvselect.getChildAt(0).performClick();
        rvselect.getChildAt(1).performClick();
        TestPhotos.idle(0);
        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView caption =
                (app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) rlphoto.getChildAt(rlphoto.getChildCount() - 1);
        RectF box = caption.getContentRect();
        assertTrue(((String) caption.getTag()).startsWith("texts/text_"));
        // A new caption's content box is half as wide as rlphoto. It starts unfocusable until it
        // is touched.
        assertEquals(rlphoto.getWidth() / 2f, box.width(), 0);
        assertFalse(caption.isFocusable());
        tap(rlphoto, box.centerX(), box.centerY());
        assertTrue(caption.isFocusable());
        // A tap on the top-right corner of the selected caption's box swaps rvselect to the colour
        // swatch adapter.
        tap(rlphoto, box.right, box.top);
        assertTrue(rvselect.getAdapter() instanceof Color_Adapter2);
        TestPhotos.idle(0);
        assertEquals(Color.WHITE, pixel(caption, box.centerX(), box.centerY()));
        View swatch = rvselect.getChildAt(2);
        // The third swatch turns the caption's centre from white to 0xFFE60012.
        tap(swatch, swatch.getWidth() / 2f, swatch.getHeight() / 2f);
        assertEquals(0xFFE60012, pixel(caption, box.centerX(), box.centerY()));
    }

    private Dialog openStickers() {
        editor.findViewById(R.id.icsnap).performClick();
        TestPhotos.idle(0);
        // The sticker picker is the latest dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A grid tap must close the dialog. The new sticker is then the last child of rlphoto.
     */
    private StickerView pick(Dialog dialog, int position) {
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        TestPhotos.idle(0);
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertFalse(dialog.isShowing());
        TestPhotos.idle(0);
        return (StickerView) rlphoto.getChildAt(rlphoto.getChildCount() - 1);
    }

    /**
     * Turns view-local coordinates into window coordinates and sends the event to the activity, so
     * the editor's own dispatch picks the target.
     */
    private void touch(View within, int action, float x, float y) {
        int[] at = new int[2];
        within.getLocationInWindow(at);
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
    }

    private void tap(View within, float x, float y) {
        touch(within, MotionEvent.ACTION_DOWN, x, y);
        touch(within, MotionEvent.ACTION_UP, x, y);
        TestPhotos.idle(0);
    }

    private void drag(float x, float y, float dx, float dy) {
        touch(rlphoto, MotionEvent.ACTION_DOWN, x, y);
        touch(rlphoto, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(rlphoto, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * Renders the view into a new bitmap and reads one pixel, truncating the coordinates to ints.
     * The point must lie inside the view's laid-out size.
     */
    private static int pixel(View view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    /**
     * Samples 8 dp above the given point and compares with the frame colour 0xFFE53935.
     */
    private boolean redAt(View sticker, float x, float y) {
        return pixel(sticker, x, y - 8 * density) == 0xFFE53935;
    }
}

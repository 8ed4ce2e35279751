/*
 * Robolectric checks of the photo editor screen, driven only through its views, menu and key
 * events. Every test begins with open(), which writes an 800×500 photo filled with BLUE and starts
 * the editor on it; the helpers then click tools, move the slider or drag views. Filter state is
 * read back from the GPUImageView's filter group, and bitmaps are read from ImageViews or by
 * drawing views. The tests cover scaling on open, frames, effects, adjust tools with back, the
 * tiger overlay, saving and sticker selection.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.StickerView;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Effect_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.TestPhotos;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.NoneFilter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.Util;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity.EditiShare_SaveActivity;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditiImage_EditActivityTest {

    /**
     * Fill colour of the photo that open() writes. Later pixel checks compare against it or its
     * channels.
     */
    private static final int BLUE = 0xFF2050C0;

    /**
     * The 800×500 shape gives a 5:8 aspect, which opensPhotoScaledToScreenWidth checks after
     * scaling.
     */
    private static EditiImage_EditActivity open() throws Exception {
        return TestPhotos.openEditor(TestPhotos.write("photo.png", 800, 500, BLUE)).get();
    }

    /**
     * Assumes the ImageView holds a BitmapDrawable; any other drawable throws ClassCastException.
     */
    private static Bitmap bitmapOf(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    private static GPUImageFilter filter(Activity a) {
        return ((GPUImageView) a.findViewById(R.id.gpuview)).getFilter();
    }

    /**
     * Returns the first filter in the group that is an instance of kind, or null if none is.
     * Casting filter(a) fails unless the editor currently holds a GPUImageFilterGroup, so call it
     * only after an adjust tool has set filters.
     */
    private static <T> T find(Activity a, Class<T> kind) {
        for (GPUImageFilter f : ((GPUImageFilterGroup) filter(a)).getFilters()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
        }
        return null;
    }

    /**
     * The view holder must already be laid out; otherwise findViewHolderForAdapterPosition returns
     * null and the click throws. The idle afterwards lets posted work from the click run.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestPhotos.idle(100);
    }

    /**
     * Package-private so the erase test can reuse it. Clicking the tool first selects which value
     * the shared slider drives. onStopTrackingTouch is called by hand because setProgress alone
     * does not end a drag.
     */
    static void slide(Activity a, int tool, int value) {
        a.findViewById(tool).performClick();
        SeekBar bar = a.findViewById(R.id.sbslider);
        bar.setProgress(value);
        // The listener is read from the Robolectric shadow, so it is the one the editor registered
        // on sbslider.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Goes through the toolbar's save item, so the editor follows the same path as a real menu
     * tap: it closes an open adjust panel or saves the photo.
     */
    private static void save(EditiImage_EditActivity a) {
        a.onOptionsItemSelected(((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_save));
        TestPhotos.idle(100);
    }

    /**
     * DOWN at (10,10), MOVE by dx and UP, with times 0, 10 and 20 ms. A view that follows the
     * finger should end with translationX equal to dx.
     */
    private static void drag(View v, float dx) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
    }

    /** Open: the photo fills the screen width keeping its aspect; an undecodable file gives a toast and closes the editor. */
    @Test
    public void opensPhotoScaledToScreenWidth() throws Exception {
        EditiImage_EditActivity a = open();
        int width = a.getResources().getDisplayMetrics().widthPixels;
        Bitmap shown = bitmapOf(a, R.id.ivphoto1);
        assertEquals(width, shown.getWidth());
        // Integer arithmetic keeps the aspect: on a 480-pixel-wide screen the expected height is
        // 480*500/800 = 300.
        assertEquals(width * 500 / 800, shown.getHeight());
        // The centre pixel must stay exactly BLUE, so scaling is expected to keep a flat colour
        // unchanged.
        assertEquals(BLUE, shown.getPixel(width / 2, shown.getHeight() / 2));

        File text = new File(a.getCacheDir(), "notes.txt");
        // A text file cannot be decoded as an image, so the editor must refuse it.
        Files.write(text.toPath(), "not a photo".getBytes());
        // The editor finishes during setup, so isFinishing is already true when get() returns.
        assertTrue(TestPhotos.openEditor(text).get().isFinishing());
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
    }

    /** Frames: the list holds the three backgrounds; a tap puts that frame over the photo. */
    @Test
    public void framesListPutsTappedFrameOverPhoto() throws Exception {
        EditiImage_EditActivity a = open();
        a.findViewById(R.id.icframe).performClick();
        TestPhotos.idle(100);
        RecyclerView list = a.findViewById(R.id.rvselect);
        assertEquals(3, list.getAdapter().getItemCount());
        // The frame shown before any tap is 100 pixels wide; the third entry's frame is 140 wide,
        // and that width tells the two apart.
        assertEquals(100, bitmapOf(a, R.id.ivframe).getWidth());
        tap(list, 2);
        assertEquals(140, bitmapOf(a, R.id.ivframe).getWidth());
    }

    /** Effects: the thumb_ effects are listed; a tap sets its lookup table, the first sets no filter. */
    @Test
    public void effectTapSetsLookupFilter() throws Exception {
        EditiImage_EditActivity a = open();
        a.findViewById(R.id.iceffect).performClick();
        TestPhotos.idle(100);
        RecyclerView list = a.findViewById(R.id.rvselect);
        assertTrue(list.getAdapter() instanceof Effect_Adapter);
        assertEquals(3, list.getAdapter().getItemCount());
        tap(list, 1);
        // Position 1 is the first real effect; its lookup table bitmap is 64 pixels wide.
        assertEquals(64, find(a, GPUImageLookupFilter.class).getBitmap().getWidth());
        tap(list, 0);
        // Position 0 replaces the whole filter with a NoneFilter, not a group, so find() must not
        // be used after this tap.
        assertTrue(filter(a) instanceof NoneFilter);
    }

    /** Adjust: each tool moves its own value; done keeps them, back drops a later session's changes. */
    @Test
    public void adjustToolsSetTheirFiltersAndBackRestoresKeptValues() throws Exception {
        EditiImage_EditActivity a = open();
        a.findViewById(R.id.icadjust).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llchange).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlslider).getVisibility());
        // Slider values in this first session are kept by save(a) below; the back press later must
        // restore exactly these.
        slide(a, R.id.ivchangeexposure, 8);
        slide(a, R.id.ivchangecontrast, 3);
        slide(a, R.id.ivchangesharpen, 4);
        slide(a, R.id.ivchangehighlight, 5);
        slide(a, R.id.ivchangeshadow, 2);
        slide(a, R.id.ivchangetemperature, 4);
        slide(a, R.id.ivchangevignette, 10);
        // With the adjust panel open, the save item closes the panel and keeps the values instead
        // of saving the photo.
        save(a);
        assertEquals(View.GONE, a.findViewById(R.id.llchange).getVisibility());

        a.findViewById(R.id.icadjust).performClick();
        slide(a, R.id.ivchangecontrast, 9);
        // In the second session, progress 9 on contrast reads as 1.9, while the kept value from
        // progress 3 is 1.3.
        assertEquals(1.9f, find(a, GPUImageContrastFilter.class).getContrast(), 1e-4);
        // Back during an open adjust session throws away that session's changes and closes the
        // panel.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Expected values after back, traced from the first session: exposure 8 gives gamma 0.8,
        // contrast 3 gives 1.3, sharpen 4 gives 0.4, highlight 5 gives 0.6, shadow 2 gives 0.16,
        // temperature 4 gives 4600 and vignette 10 gives a vignette end of 0.9.
        assertEquals(0.8f, find(a, GPUImageGammaFilter.class).getGamma(), 1e-4);
        assertEquals(1.3f, find(a, GPUImageContrastFilter.class).getContrast(), 1e-4);
        assertEquals(0.4f, find(a, GPUImageSharpenFilter.class).getSharpness(), 1e-4);
        assertEquals(0.6f, find(a, GPUImageHighlightShadowFilter.class).getHighlights(), 1e-4);
        assertEquals(0.16f, find(a, GPUImageHighlightShadowFilter.class).getShadows(), 1e-4);
        // Temperature is in the thousands, so its tolerance is 1e-2 rather than 1e-4.
        assertEquals(4600f, find(a, GPUImageWhiteBalanceFilter.class).getTemperature(), 1e-2);
        assertEquals(0.9f, find(a, GPUImageVignetteFilter.class).getVignetteEnd(), 1e-4);
        assertEquals(View.GONE, a.findViewById(R.id.llchange).getVisibility());
    }

    /** Tiger overlay: a thumbnail shows the tiger; the radio group picks whether it or the photo moves. */
    @Test
    public void tigerOverlayMovesWhenChosenInRadioGroup() throws Exception {
        EditiImage_EditActivity a = open();
        // The bike10 thumbnail puts drawable tm_b9 on the overlay and shows the radio bar that
        // chooses which layer moves.
        a.findViewById(R.id.bike10).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.radiobar).getVisibility());
        ImageView tiger = a.findViewById(R.id.image_bike);
        View photo = a.findViewById(R.id.ivphoto1);
        assertEquals(R.drawable.tm_b9, shadowOf(tiger.getDrawable()).getCreatedFromResId());

        // With carradio chosen, only the tiger follows drags; the photo's drag leaves its
        // translation at 0.
        a.findViewById(R.id.carradio).performClick();
        drag(tiger, 30);
        drag(photo, 30);
        assertEquals(30f, tiger.getTranslationX(), 0.01);
        assertEquals(0f, photo.getTranslationX(), 0.01);

        // With photoradio chosen, the tiger keeps its earlier 30 and ignores the new drag, while
        // the photo moves by its own 20.
        a.findViewById(R.id.photoradio).performClick();
        drag(tiger, 30);
        drag(photo, 20);
        assertEquals(30f, tiger.getTranslationX(), 0.01);
        assertEquals(20f, photo.getTranslationX(), 0.01);
    }

    /** Save: asks for storage first; then writes the composed JPEG, registers it and opens the share screen. */
    @Test
    public void saveWritesComposedPhotoAndOpensShareScreen() throws Exception {
        EditiImage_EditActivity a = open();
        // Without the storage permission, the first save only asks for it and starts nothing that
        // the test needs.
        save(a);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Clears anything queued by the first save, so the next getNextStartedActivity returns the
        // share screen.
        shadowOf(a).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestPhotos.runAsyncTasksInline();
        save(a);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(EditiShare_SaveActivity.class.getName(), share.getComponent().getClassName());
        // The share intent's data is a path URI to the written file, which must sit in
        // Pictures/ALBUM on external storage.
        File saved = new File(share.getData().getPath());
        File album = new File(Environment.getExternalStorageDirectory(), "Pictures/" + Util.ALBUM);
        assertEquals(album.getAbsolutePath(), saved.getParent());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        int middle = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // JPEG compression shifts channel values slightly, so the blue and red channels are
        // compared with a tolerance of 8.
        assertEquals(Color.blue(BLUE), Color.blue(middle), 8);
        assertEquals(Color.red(BLUE), Color.red(middle), 8);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        // The first media insert records the saved file's path in its _data column.
        assertEquals(saved.getPath(), inserts.get(0).getContentValues().getAsString("_data"));
        assertTrue(a.isFinishing());
    }

    /** Sticker: a touch on the photo takes the edit frame off the current sticker. */
    @Test
    public void touchOnPhotoRemovesStickerEditFrame() throws Exception {
        EditiImage_EditActivity a = open();
        a.findViewById(R.id.ictext).performClick();
        Bitmap caption = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        caption.eraseColor(Color.GREEN);
        // The text screen returns its image through this static field. It is set before the result
        // is delivered because the editor reads it when the result arrives.
        EditiTextEditing_Activity.textbitmap = caption;
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        TestPhotos.idle(100);
        ViewGroup photoArea = a.findViewById(R.id.rlphoto);
        StickerView sticker = (StickerView) photoArea.getChildAt(photoArea.getChildCount() - 1);
        // Top-left of the 100×50 caption, on the assumption that the sticker draws it centred in
        // its own bounds.
        int x = (sticker.getWidth() - 100) / 2;
        int y = (sticker.getHeight() - 50) / 2;
        // Right after adding, the new sticker is in edit mode, and the point 8,4 inside the
        // caption shows the frame colour 0xFFE53935 instead of the caption.
        assertEquals(0xFFE53935, draw(sticker).getPixel(x + 8, y + 4));

        // A DOWN on the photo alone is enough to leave edit mode; no UP is sent.
        a.findViewById(R.id.ivphoto1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Without the frame, the same point shows the caption's own green.
        assertEquals(Color.GREEN, draw(sticker).getPixel(x + 8, y + 4));
    }

    /**
     * Renders the view as drawn now into a new ARGB bitmap. The view must have been laid out,
     * because createBitmap throws on zero width or height.
     */
    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}

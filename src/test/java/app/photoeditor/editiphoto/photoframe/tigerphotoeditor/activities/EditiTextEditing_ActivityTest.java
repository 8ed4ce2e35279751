/*
 * Robolectric checks of the text screen, which turns styled text into a bitmap for the editor, and
 * of how the editor turns that bitmap into a sticker. open() builds the screen from an intent or
 * from null and returns its EditText. show() clicks a panel button and returns the list it
 * reveals, and tap() or touch() then picks an entry from it. The result goes back to the editor
 * through the static field EditiTextEditing_Activity.textbitmap, so the editor only reads it after
 * btn_save has run.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.StickerView;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.TestPhotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditiTextEditing_ActivityTest {

    /**
     * The screen built by the last open(). show() and the tests read views from it, so open() must
     * run first.
     */
    private EditiTextEditing_Activity screen;

    /**
     * The idle lets posted work from setup, such as panel or list layout, finish before the
     * EditText is used.
     */
    private EditText open(Intent intent) {
        screen = Robolectric.buildActivity(EditiTextEditing_Activity.class, intent).setup().get();
        TestPhotos.idle(100);
        return screen.findViewById(R.id.et_text);
    }

    /**
     * Asserts that the panel list is showing after the button click, so a wrong button fails here
     * and not at the later tap.
     */
    private AdapterView<?> show(int button, int panel) {
        screen.findViewById(button).performClick();
        TestPhotos.idle(100);
        AdapterView<?> list = screen.findViewById(panel);
        assertTrue(list.isShown());
        return list;
    }

    /**
     * Goes through the AdapterView's item click listener, using the position as the id. The child
     * must already exist, so the list has to be laid out.
     */
    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * Sends DOWN and UP at the centre of the child at position. This works for any ViewGroup that
     * reacts to raw touches rather than to performItemClick.
     */
    private static void touch(View list, int position) {
        View item = ((ViewGroup) list).getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Any alpha above 0 counts as drawn, so pixels drawn with partial alpha by anti-aliasing or
     * shadow count as well.
     */
    private static boolean opaque(Bitmap b, int x, int y) {
        return Color.alpha(b.getPixel(x, y)) > 0;
    }

    /** Text button: styled text saved on the text screen comes back to the editor as a trimmed sticker; an empty text as none. */
    @Test
    public void savedTextBecomesTrimmedSticker() throws Exception {
        EditiImage_EditActivity editor = TestPhotos.openEditor(TestPhotos.write("t.png", 200, 200, Color.BLUE)).get();
        editor.findViewById(R.id.ictext).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The editor starts the text screen with request code 205, and its result handler keys on
        // that code.
        assertEquals(205, started.requestCode);
        EditText text = open(started.intent);
        text.setText("Tiger");
        tap(show(R.id.btn_font, R.id.rl_t_list_font), 2);
        tap(show(R.id.btn_color, R.id.rl_t_grid_shader_color), 2);
        // The shadow list is driven with touch() instead of tap(): only shadow entries are chosen
        // with raw touches here and in panelsStyleTheText.
        touch(show(R.id.btn_style, R.id.hl_shadocolor), 1);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap b = EditiTextEditing_Activity.textbitmap;
        int w = b.getWidth(), h = b.getHeight();
        // The saved bitmap must be smaller than the EditText in both directions, showing that
        // empty space was cut away.
        assertTrue(w < text.getWidth() && h < text.getHeight());
        // One flag per border in the order top, bottom, left, right. Each is set if any pixel on
        // that row or column is drawn, so a trimmed image has all four set.
        boolean[] edge = new boolean[4];
        for (int x = 0; x < w; x++) {
            edge[0] |= opaque(b, x, 0);
            edge[1] |= opaque(b, x, h - 1);
        }
        for (int y = 0; y < h; y++) {
            edge[2] |= opaque(b, 0, y);
            edge[3] |= opaque(b, w - 1, y);
        }
        assertTrue(edge[0] && edge[1] && edge[2] && edge[3]);
        ViewGroup photo = editor.findViewById(R.id.rlphoto);
        int count = photo.getChildCount();
        // Sends the result back to the editor with the intent it started. The editor adds exactly
        // one child to rlphoto, at the old count.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(count + 1, photo.getChildCount());
        StickerView sticker = (StickerView) photo.getChildAt(count);
        // The sticker keeps the same bitmap object that the text screen published, not a copy.
        assertSame(b, ReflectionHelpers.getField(sticker, "mBitmap"));
        // A fresh screen with no intent and no text: saving it sets the shared bitmap to null, so
        // the editor gets no sticker.
        open(null);
        screen.findViewById(R.id.btn_save).performClick();
        assertNull(EditiTextEditing_Activity.textbitmap);
    }

    /**
     * Exact comparisons, because the shadow values are copied over and not computed. The shadow
     * colour is a fixed constant whatever the preview was.
     */
    private static void assertShadow(TextView text, float radius, float dx, float dy) {
        assertEquals(radius, text.getShadowRadius(), 0f);
        assertEquals(dx, text.getShadowDx(), 0f);
        assertEquals(dy, text.getShadowDy(), 0f);
        assertEquals(Color.parseColor("#de29147e"), text.getShadowColor());
    }

    /** Font, colour, format and style panels each change the text as shown; a shadow slider keeps the other shadow values. */
    @Test
    public void panelsStyleTheText() {
        EditText text = open(null);
        AdapterView<?> fonts = show(R.id.btn_font, R.id.rl_t_list_font);
        // The font list holds 16 typefaces.
        assertEquals(16, fonts.getCount());
        Typeface before = text.getTypeface();
        tap(fonts, 3);
        assertNotSame(before, text.getTypeface());
        // The chosen typeface is also kept in the static mtypeFace, and the EditText holds that
        // same object.
        assertSame(EditiTextEditing_Activity.mtypeFace, text.getTypeface());
        tap(show(R.id.btn_color, R.id.rl_t_grid_shader_color), 1);
        assertEquals(Color.parseColor("#40ff8c"), text.getCurrentTextColor());
        screen.findViewById(R.id.btn_formet).performClick();
        ((SeekBar) screen.findViewById(R.id.f_size_seek)).setProgress(50);
        ((SeekBar) screen.findViewById(R.id.seek_ls)).setProgress(3);
        // Size progress is applied as pixels directly: 50 gives a text size of 50.
        assertEquals(50f, text.getTextSize(), 0f);
        // Letter-spacing progress is scaled by a tenth: 3 gives 0.3.
        assertEquals(0.3f, text.getLetterSpacing(), 1e-6f);
        AdapterView<?> shadows = show(R.id.btn_style, R.id.hl_shadocolor);
        // Nine shadow presets are laid out as children.
        assertEquals(9, shadows.getChildCount());
        touch(shadows, 3);
        TextView preview = screen.findViewById(R.id.shadowtext2);
        assertTrue(preview.isShown());
        preview.performClick();
        // Clicking the preview copies its radius and offsets onto the text.
        assertShadow(text, preview.getShadowRadius(), preview.getShadowDx(), preview.getShadowDy());
        ((SeekBar) screen.findViewById(R.id.seek_sw)).setProgress(6);
        // The width slider changes only the radius, here to 6, and the preview's offsets stay.
        assertShadow(text, 6, preview.getShadowDx(), preview.getShadowDy());
        // A maximum of 10 caps letter spacing at 1.0 by the same tenth scale.
        assertEquals(10, ((SeekBar) screen.findViewById(R.id.seek_ls)).getMax());
        ((SeekBar) screen.findViewById(R.id.seek_offx)).setProgress(7);
        // Each offset slider sets just its own axis, one pixel per step.
        assertShadow(text, 6, 7, preview.getShadowDy());
        ((SeekBar) screen.findViewById(R.id.seek_offy)).setProgress(9);
        assertShadow(text, 6, 7, 9);
    }
}

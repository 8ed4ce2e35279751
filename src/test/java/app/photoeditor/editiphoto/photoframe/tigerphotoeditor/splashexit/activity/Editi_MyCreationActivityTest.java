/*
 * Tests the saved-images screen under Robolectric. Each test starts from five files in the album
 * folder: three opaque random-colour images of 30, 40 and 50 pixels, a 1-pixel PNG and a 2048-byte
 * text file. The screen's static IMAGE_GALLERY list and its RecyclerView must hold just the three
 * larger images, newest first. The tests then open, share and delete rows, checking the files on
 * disk, the list and the toasts.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.TestPhotos;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.Util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Editi_MyCreationActivityTest {

    private File album;
    private Editi_MyCreationActivity creations;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        album = new File(Environment.getExternalStorageDirectory(), "Pictures/" + Util.ALBUM);
        album.mkdirs();
        // The size is also the random seed and the side length, so each image is repeatable and
        // identifiable by its width.
        save("201", 30, Bitmap.CompressFormat.JPEG, ".jpg");
        save("202", 40, Bitmap.CompressFormat.PNG, ".png");
        save("203", 50, Bitmap.CompressFormat.JPEG, ".jpeg");
        save("204", 1, Bitmap.CompressFormat.PNG, ".png");
        try (FileOutputStream out = new FileOutputStream(new File(album, "205.txt"))) {
            out.write(new byte[2048]);
        }
        creations = Robolectric.buildActivity(Editi_MyCreationActivity.class).setup().get();
        list = creations.findViewById(R.id.rv_mycreation);
        TestPhotos.idle(3000);
    }

    /** My creations: saved images newest first, opened large, shared, deleted after asking. */
    @Test
    public void listsOpensSharesAndDeletes() {
        // Only 203.jpeg, 202.png and 201.jpg are listed; 204.png and 205.txt must be left out.
        assertEquals(Arrays.asList(path("203.jpeg"), path("202.png"), path("201.jpg")),
                Editi_MyCreationActivity.IMAGE_GALLERY);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is 202.png, so the zoom dialog's bitmap must be 40 pixels wide.
        row(1, R.id.iv_mycreation).performClick();
        ImageView zoom = ShadowDialog.getLatestDialog().findViewById(R.id.iv_creationzoom);
        assertEquals(40, ((BitmapDrawable) zoom.getDrawable()).getBitmap().getWidth());
        row(0, R.id.tv_share).performClick();
        Intent chooser = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared Uri's path is the file's own path.
        assertEquals(path("203.jpeg"), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // Cancelling must keep the file; confirming must delete it and drop it from both the
        // static list and the adapter.
        delete(1, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(path("202.png")).exists());
        delete(1, AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(path("202.png")).exists());
        assertEquals(Arrays.asList(path("203.jpeg"), path("201.jpg")), Editi_MyCreationActivity.IMAGE_GALLERY);
        assertEquals(2, list.getAdapter().getItemCount());
        // The whole flow must show no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** My creations: deleting the last image says none is left. */
    @Test
    public void deletingLastSaysNoneLeft() {
        // Row 0 is deleted three times, removing the three listed images one by one: 203, then
        // 202, then 201.
        delete(0, AlertDialog.BUTTON_POSITIVE);
        delete(0, AlertDialog.BUTTON_POSITIVE);
        delete(0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, list.getChildCount());
        // The two unlisted files remain on disk because they never had a row to delete.
        String[] left = album.list();
        Arrays.sort(left);
        assertArrayEquals(new String[] {"204.png", "205.txt"}, left);
        // Only removing the last listed image shows this toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the row's delete dialog, answers it with the given button, then runs
     * TestPhotos.idle(100) before the next step.
     */
    private void delete(int position, int button) {
        row(position, R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        TestPhotos.idle(100);
    }

    private View row(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String path(String name) {
        return new File(album, name).getPath();
    }

    private void save(String name, int size, Bitmap.CompressFormat format, String extension) throws Exception {
        // ints(size * size) gives one colour per pixel, and OR-ing in 0xFF000000 makes every pixel
        // fully opaque.
        Bitmap bitmap = Bitmap.createBitmap(new Random(size).ints(size * size).map(c -> c | 0xFF000000).toArray(),
                size, size, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(album, name + extension))) {
            bitmap.compress(format, 100, out);
        }
    }
}

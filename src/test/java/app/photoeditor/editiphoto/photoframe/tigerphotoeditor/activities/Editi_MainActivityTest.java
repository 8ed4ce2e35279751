/*
 * Robolectric checks of the start screen's photo pick flow: choosing a photo fires an ACTION_PICK
 * intent, and a delivered result either starts the editor or shows a toast. Picked content is
 * faked by registering an input stream for a content URI on the shadow content resolver. The first
 * test also builds the editor from the intent the start screen produced and checks the decoded
 * photo, then checks the My creations button.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.TestPhotos;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity.Editi_MyCreationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Editi_MainActivityTest {

    /** The start: a picked photo opens in the editor; My creations opens its screen. */
    @Test
    public void picksPhotoForEditorAndOpensMyCreations() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity is found through the package's launch intent instead of by class, so this
        // also checks that the start screen is the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        main.findViewById(R.id.btn_choose_photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Content for the fake media URI: a 40×30 PNG of one colour, read when the result arrives.
        shadowOf(context.getContentResolver()).registerInputStream(picked,
                new FileInputStream(TestPhotos.write("pick.png", 40, 30, 0xFF3366CC)));
        // The result comes back on the same intent the screen started for result, with the picked
        // URI as data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditiImage_EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets a file URI, so the picked content is written to a file first rather than
        // handed on as content.
        assertEquals("file", edit.getData().getScheme());
        EditiImage_EditActivity editor = Robolectric.buildActivity(EditiImage_EditActivity.class, edit).setup().get();
        Bitmap photo = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivphoto1)).getDrawable()).getBitmap();
        // Built directly from the intent, the editor shows the photo at 40×30, and its centre
        // pixel 20,15 keeps the exact colour.
        assertEquals(40, photo.getWidth());
        assertEquals(30, photo.getHeight());
        assertEquals(0xFF3366CC, photo.getPixel(20, 15));
        main.findViewById(R.id.btn_my_creations).performClick();
        assertEquals(Editi_MyCreationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The start: a cancelled pick or an unreadable photo opens no editor; the latter says so. */
    @Test
    public void opensNoEditorWithoutReadablePhoto() {
        Activity main = Robolectric.buildActivity(Editi_MainActivity.class).setup().get();
        main.findViewById(R.id.btn_choose_photo).performClick();
        // The pick is read with getNextStartedActivity, which also covers activities started for
        // result.
        Intent pick = shadowOf(main).getNextStartedActivity();
        Uri broken = Uri.parse("content://media/external/images/media/8");
        // A stream that throws on its first read, so opening it works but decoding it fails.
        shadowOf(main.getContentResolver()).registerInputStream(broken, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        });
        // A cancelled pick starts nothing even when data is attached.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(broken));
        assertNull(shadowOf(main).getNextStartedActivity());
        // A successful result whose content cannot be read also starts nothing; it only shows a
        // toast.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(broken));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Couldn't open this image", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the share screen under Robolectric. Before each test it writes a half-red, half-blue JPEG
 * into the album folder on external storage and launches the screen with that file's path as the
 * intent data. One test checks the shown and blurred photos, that Back waits out the ad delay, and
 * what the More and Home buttons start. The other checks that each app button either shows a
 * "doesn't installed" toast or, once a matching receiver is registered, sends the photo's content
 * Uri to that app's package.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.TestPhotos;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities.Editi_MainActivity;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditiShare_SaveActivityTest {

    /**
     * The content Uri both tests expect as EXTRA_STREAM for saved.jpg; %20 stands for each space
     * in the folder segment.
     */
    private static final Uri STREAM = Uri.parse("content://app.photoeditor.editiphoto.photoframe.tigerphotoeditor"
            + ".provider/pictures/Tiger%20Photo%20Editor/saved.jpg");
    private File photo;
    private EditiShare_SaveActivity share;

    @Before
    public void start() throws Exception {
        // FileProvider keeps its path roots per authority in the static sCache, so clearing it
        // makes this test resolve roots against its own storage directory rather than one cached
        // by an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File album = new File(Environment.getExternalStorageDirectory(), "Pictures/" + Util.ALBUM);
        album.mkdirs();
        photo = new File(album, "saved.jpg");
        // Builds a 200 by 100 image: all red first, then the clip limits the blue fill to x 100 to
        // 199, so columns 0 to 99 stay red.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(100, 0, 200, 100);
        canvas.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The data is the file's plain path, not a content Uri; the expected content Uri appears
        // only in what the screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditiShare_SaveActivity.class)
                .setData(Uri.parse(photo.getPath()));
        share = Robolectric.buildActivity(EditiShare_SaveActivity.class, intent).setup().get();
    }

    /** Share screen: the photo over its blurred copy; More, Home, and Back only after the ad wait. */
    @Test
    public void showsPhotoAndLeads() {
        Bitmap shown = bitmapOf(R.id.ivsharephoto);
        Bitmap blurred = bitmapOf(R.id.ivshareblurphoto);
        // Decoding the file again must give the same pixels, so the large view shows the saved
        // photo unaltered.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(photo.getPath())));
        // Pixel x 99 is the last red column beside the blue half, so blurring mixes blue into it
        // and the blurred copy must differ there.
        assertNotEquals(shown.getPixel(99, 50), blurred.getPixel(99, 50));
        // Back during the ad wait must leave the screen open.
        share.onBackPressed();
        assertFalse(share.isFinishing());
        TestPhotos.idle(3000);
        assertEquals(View.GONE, share.findViewById(R.id.ll_ad_Progress).getVisibility());
        share.findViewById(R.id.ivsharemore).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only what
        // was started after this one.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STREAM, send.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.ivHome).performClick();
        assertEquals(Editi_MainActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        // The second Back, after the wait, must finish the screen with RESULT_OK.
        share.onBackPressed();
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }

    /** Share screen: each app button sends the photo to its app, or says the app is missing. */
    @Test
    public void sendsToEachApp() {
        // Makes Robolectric refuse to start an intent that no registered activity resolves, as a
        // device would, instead of recording it as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertSendsTo(R.id.ivshare1, "com.facebook.katana", "Facebook");
        assertSendsTo(R.id.ivshare2, "com.whatsapp", "WhatsApp");
        assertSendsTo(R.id.ivshare3, "com.instagram.android", "Instagram");
        assertSendsTo(R.id.twiter, "com.twitter.android", "Twitter");
        assertSendsTo(R.id.shareshave, "com.google.android.apps.plus", "Google+");
    }

    /**
     * Clicks the button twice: first with no receiver, expecting the toast and nothing started,
     * then after registering a receiver, expecting an ACTION_SEND aimed at the app's package and
     * no toast.
     */
    private void assertSendsTo(int button, String app, String name) {
        // Clears toasts from earlier buttons so only this click's toast is read.
        ShadowToast.reset();
        share.findViewById(button).performClick();
        assertEquals(name + " doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
        // Only the package has to match the sent intent; the ".Share" class name just gives the
        // receiver a name.
        ComponentName receiver = new ComponentName(app, app + ".Share");
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "image/*");
        // startActivity resolves implicit intents with CATEGORY_DEFAULT, so a filter lacking it
        // would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(receiver);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(receiver, filter);
        ShadowToast.reset();
        share.findViewById(button).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(app, sent.getPackage());
        assertEquals(STREAM, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Reset before the click, so a count of zero proves the second click showed no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Expects the view to hold a BitmapDrawable; any other drawable throws ClassCastException.
     */
    private Bitmap bitmapOf(int id) {
        return ((BitmapDrawable) ((ImageView) share.findViewById(id)).getDrawable()).getBitmap();
    }
}

package app.photoeditor.editiphoto.photoframe.tigerphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities.EditiImage_EditActivity;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: a photo file written for the test, the editor opened on it, and the main looper run on. */
public final class TestPhotos {

    private TestPhotos() {
    }

    /** Writes a PNG photo of the given size, filled with one colour, to a file of the app's. */
    public static File write(String name, int width, int height, int color) throws IOException {
        // PNG at quality 100 is lossless, so an opaque colour reads back the same in every pixel.
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the editor as the main screen does: with a file: Uri of the photo; the ad wait is run out. */
    public static ActivityController<EditiImage_EditActivity> openEditor(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditiImage_EditActivity.class)
                .setData(Uri.fromFile(photo));
        ActivityController<EditiImage_EditActivity> controller =
                Robolectric.buildActivity(EditiImage_EditActivity.class, intent).setup();
        // Moves the clock 3000 ms, so tasks the editor posts with delays up to that run before the
        // controller is returned.
        idle(3000);
        return controller;
    }

    /** Runs AsyncTasks at once on the calling thread, so that their results reach the main looper. */
    public static void runAsyncTasksInline() {
        // Must be set before tasks start. doInBackground then runs on the caller's thread, but
        // results posted to the main looper still need idle.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    /** Runs the main looper on, the clock moved by the given milliseconds. */
    public static void idle(long millis) {
        // idleFor moves the paused looper's clock and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }
}

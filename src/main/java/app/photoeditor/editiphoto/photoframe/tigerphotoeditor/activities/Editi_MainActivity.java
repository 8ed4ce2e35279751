/*
 * Starts the editor from a picked photo, or opens the creations screen. The picked image is
 * resolved to a local file: a file URI is used as is, and any other URI is copied into the cache
 * first. The file is then handed to the edit screen as a file URI.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity.Editi_MyCreationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The start screen: choose a photo to edit, or open My creations.
 */
public class Editi_MainActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult to recognise the picker's answer.
     */
    private static final int REQUEST_PICK_PHOTO = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editi_activity_main);

        Button btn_choose_photo = findViewById(R.id.btn_choose_photo);
        btn_choose_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                // Asks the picker for images from external media storage.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_PICK_PHOTO);
            }
        });

        Button btn_my_creations = findViewById(R.id.btn_my_creations);
        btn_my_creations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Editi_MainActivity.this, Editi_MyCreationActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or one with no URI does nothing.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            File file;
            if ("file".equals(uri.getScheme())) {
                // File URIs already name a readable path, so no copy is made.
                file = new File(uri.getPath());
            } else {
                // Every pick overwrites the same cache file.
                file = new File(getCacheDir(), "picked.jpg");
                try {
                    copy(uri, file);
                } catch (IOException e) {
                    // On a failed copy the editor isn't opened.
                    Toast.makeText(this, "Couldn't open this image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Intent intent = new Intent(this, EditiImage_EditActivity.class);
            // The edit screen always receives a file URI, whatever the picker returned.
            intent.setData(Uri.fromFile(file));
            startActivity(intent);
        }
    }

    private void copy(Uri uri, File file) throws IOException {
        // Try-with-resources closes both streams, also when a read or write throws.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks. read returns -1 at the end of the stream, and only the bytes
            // read are written.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}

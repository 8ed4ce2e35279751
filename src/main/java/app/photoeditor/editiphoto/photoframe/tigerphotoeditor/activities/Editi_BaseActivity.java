/*
 * Gives subclasses one call that requests a single runtime permission, first showing an
 * explanation dialog when the system asks for one.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * The base of the screens that ask for a runtime permission.
 */
public class Editi_BaseActivity extends AppCompatActivity {

    public void requestPermissionWithRationale(final String permission, String rationale, final int requestCode) {
        // True when the app should explain the permission before asking. The request then waits
        // for the OK button, and dismissing the dialog requests nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The answer comes back through onRequestPermissionsResult with the
                            // same requestCode.
                            ActivityCompat.requestPermissions(Editi_BaseActivity.this,
                                    new String[]{permission}, requestCode);
                        }
                    })
                    .show();
        } else {
            // No explanation is needed, so the system prompt is requested at once.
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }
}

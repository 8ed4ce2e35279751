/*
 * Lists the app's saved images from an album folder on external storage, shows them in a
 * one-column list, and handles the adapter's zoom, share and delete callbacks. onCreate clears and
 * refills the static IMAGE_GALLERY list and hands it to MycreationAdapter. It then starts a banner
 * load and an interstitial load; after 3 seconds the ad overlay is hidden and the interstitial is
 * shown if it has loaded. Every callback indexes the same shared list by adapter position, so the
 * list and the adapter must stay in step.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.Util;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.adapter.MycreationAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Editi_MyCreationActivity extends AppCompatActivity implements MycreationAdapter.OnrvgalleyItemClick {
    /**
     * Static, so it outlives each activity instance. onCreate clears it before listing so that
     * reopening the screen doesn't duplicate entries.
     */
    public static ArrayList<String> IMAGE_GALLERY = new ArrayList<>();
    private final String TAG = Editi_MyCreationActivity.class.getSimpleName();
    ImageView backButton;
    MycreationAdapter mycreationAdapter;
    RecyclerView recyclerView;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private RelativeLayout ll_Ad_Progress;

    /**
     * Keeps only files larger than 1024 bytes whose path string contains .jpg, .png or .jpeg
     * anywhere in it, not only as the extension. Smaller files are just logged and stay on disk.
     */
    private void listAllImages(File folder) {
        File[] listOfFiles = folder.listFiles();
        // listFiles returns null when the folder is missing, is not a directory, or cannot be
        // read. In that case only "Empty Folder" is printed and the list stays empty.
        if (listOfFiles != null) {
            for (int i = listOfFiles.length - 1; i >= 0; i--) {
                String path = listOfFiles[i].toString();
                File f = new File(path);
                Log.d(f.length() + "", f.length() + "");
                if (f.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (f.toString().contains(".jpg") || f.toString().contains(".png") || f.toString().contains(".jpeg")) {
                    IMAGE_GALLERY.add(path);
                }
                System.out.println(path);
            }
            // Sorting and then reversing gives descending path order whatever order the loop used,
            // e.g. ".../img_2.jpg" comes before ".../img_1.jpg".
            Collections.sort(IMAGE_GALLERY);
            Collections.reverse(IMAGE_GALLERY);
            return;
        }
        System.out.println("Empty Folder");
    }

    private void loadad() {
        this.interstitialAd = new InterstitialAd(this, "" + getString(R.string.Tiger_Photo_Editor_Interstitial_1));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(Editi_MyCreationActivity.this.TAG, "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e(Editi_MyCreationActivity.this.TAG, "Interstitial ad dismissed.");
            }

            public void onError(Ad ad, AdError adError) {
                Log.e(Editi_MyCreationActivity.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                Log.d(Editi_MyCreationActivity.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            public void onAdClicked(Ad ad) {
                Log.d(Editi_MyCreationActivity.this.TAG, "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(Editi_MyCreationActivity.this.TAG, "Interstitial ad impression logged!");
            }
        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Builds external storage + /Pictures/ + Util.ALBUM; if that throws, the catch branch returns
     * the path without the Pictures segment.
     */
    private String pathtoSave() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(String.valueOf(Environment.getExternalStorageDirectory()));
            sb.append(File.separator);
            sb.append("Pictures");
            sb.append(File.separator);
            sb.append(Util.ALBUM);
            return sb.toString();
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Environment.getExternalStorageDirectory());
            sb2.append(File.separator);
            sb2.append(Util.ALBUM);
            return sb2.toString();
        }
    }

    public void showFBInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Adds the adView created in onCreate to the banner container, so it must run after that
     * construction. The container is made visible only once a banner actually loads.
     */
    private void showBanner() {
        final LinearLayout add= findViewById(R.id.banner_container);
        add.addView(this.adView);
        AdListener adListener = new AdListener() {
            public void onError(Ad ad, AdError adError) {
                Log.e(Editi_MyCreationActivity.this.TAG, adError.getErrorMessage() + "");
            }

            @SuppressLint("WrongConstant")
            public void onAdLoaded(Ad ad) {
                Log.e(Editi_MyCreationActivity.this.TAG, "ad load");
                add.setVisibility(View.VISIBLE);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        this.adView.loadAd(this.adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Asks for confirmation first; the adapter position captured here is used when YES is pressed.
     */
    @Override
    public void OnGalleyDeleteItemClick(int position) {
        AlertDialog.Builder adb = new AlertDialog.Builder(Editi_MyCreationActivity.this);
        adb.setMessage("Are you sure you want delete this?");
        adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(Editi_MyCreationActivity.IMAGE_GALLERY.get(position));
                // If the file exists but cannot be deleted, a toast is shown and the list is left
                // unchanged. If the file is already gone, its entry is still removed.
                if (file.exists()) {
                    if (!file.delete()) {
                        Toast.makeText(Editi_MyCreationActivity.this, "Couldn't delete this image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Editi_MyCreationActivity.IMAGE_GALLERY.remove(position);
                // Notifying the adapter after the removal keeps its positions matched to the
                // shortened shared list.
                Editi_MyCreationActivity.this.mycreationAdapter.notifyDataSetChanged();
                if (Editi_MyCreationActivity.IMAGE_GALLERY.size() == 0) {
                    Toast.makeText(Editi_MyCreationActivity.this, "No Image Found..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        adb.show();
    }

    /**
     * Opens a title-less, full-screen dialog sized to the display's pixel width and height and
     * showing the chosen image.
     */
    @Override
    public void OnGalleyImageItemClick(int position) {
        Dialog dialog = new Dialog(this);
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.editi_creationzoom);
        // The dialog is sized after setContentView so it covers the whole display measured above.
        dialog.getWindow().setLayout(d.widthPixels, d.heightPixels);
        ImageView imageView = dialog.findViewById(R.id.iv_creationzoom);
        imageView.setImageURI(Uri.parse(IMAGE_GALLERY.get(position)));
        dialog.show();
    }

    /**
     * Shares the image through a file: URI built from the stored path, always through the chooser.
     */
    @Override
    public void OnGalleyShareItemClick(int position) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(IMAGE_GALLERY.get(position))));
        this.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    /**
     * Back is ignored while the ad overlay is visible; the toolbar back button also calls this
     * method.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        if (this.ll_Ad_Progress.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editi_activity_my_creation);
        this.ll_Ad_Progress = findViewById(R.id.ll_ad_Progress);
        this.ll_Ad_Progress.setVisibility(View.VISIBLE);
        // The banner view must exist before showBanner adds it to the container.
        this.adView = new AdView(this, "" + getString(R.string.Tiger_Photo_Editor_Banner_2), AdSize.BANNER_HEIGHT_50);
        this.backButton = findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editi_MyCreationActivity.this.onBackPressed();
            }
        });
        IMAGE_GALLERY.clear();
        listAllImages(new File(pathtoSave() + "/"));
        this.recyclerView = findViewById(R.id.rv_mycreation);
        this.recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        this.mycreationAdapter = new MycreationAdapter(this, this, IMAGE_GALLERY);
        this.recyclerView.setAdapter(this.mycreationAdapter);
        loadad();
        showBanner();
        // After 3000 ms the overlay is hidden, which re-enables back, and the interstitial is
        // shown only if it has loaded.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Editi_MyCreationActivity.this.ll_Ad_Progress.setVisibility(View.GONE);
                Editi_MyCreationActivity.this.showFBInterstitial();
            }
        }, 3000);
    }

    /**
     * Destroys both ad objects with the activity so that they do not outlive it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}

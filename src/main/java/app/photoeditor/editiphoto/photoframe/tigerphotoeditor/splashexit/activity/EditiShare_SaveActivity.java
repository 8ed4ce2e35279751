/*
 * Shows an edited image after it has been saved and offers ways to share it or go back to the main
 * screen. onCreate shows an ad progress overlay and starts loading an interstitial. After 3
 * seconds it hides the overlay and shows the interstitial if it has loaded; while the overlay is
 * visible, back presses are ignored. The image path comes from the launching intent's data URI,
 * and two image views show a size-bounded preview and a blurred full decode. onClick builds one
 * send intent carrying a content URI for that file, then either returns home or sends the intent
 * to a fixed app package or a chooser.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities.Editi_MainActivity;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapLoader;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.DisplayUtil;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.Util;

import com.commit451.nativestackblur.NativeStackBlur;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;

public class EditiShare_SaveActivity extends AppCompatActivity
        implements View.OnClickListener {

    private final String TAG = EditiShare_SaveActivity.class.getSimpleName();
    private Bitmap convert;
    private InterstitialAd interstitialAd;
    private RelativeLayout ll_Ad_Progress;
    /**
     * Absolute path of the saved image. It is set in onCreate before any click listener is
     * attached, and onClick reads it to build the shared file URI.
     */
    private String pathSaved;
    private int mToolbarColor;
    private int mToolbarWidgetColor;
    /**
     * Nothing assigns this before setupViews runs, so on first setup the title falls back to the
     * savephoto string resource.
     */
    private String mToolbarTitle;


    /**
     * Creates the interstitial with a placement id from a string resource and attaches a listener
     * that only logs. The load it starts is asynchronous, so the ad can only be shown once
     * showFBInterstitial later finds isAdLoaded true.
     */
    private void loadad() {
        interstitialAd = new InterstitialAd(this, "" + getString(R.string.Tiger_Photo_Editor_Interstitial_3));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Resolves the toolbar colours and title into fields, then applies them; setupAppBar must run
     * after these assignments because it reads those fields.
     */
    @SuppressLint("PrivateResource")
    private void setupViews(@NonNull Intent intent) {
        mToolbarColor = ContextCompat.getColor(this, R.color.colorPrimary);
        mToolbarWidgetColor = ContextCompat.getColor(this, R.color.toolbar_widget);
        // Keeps any non-empty title already present, otherwise uses the savephoto string.
        mToolbarTitle =
                !TextUtils.isEmpty(mToolbarTitle) ? mToolbarTitle : getResources().getString(R.string.savephoto);
        setupAppBar();
    }

    private void setupAppBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mToolbarColor);
        toolbar.setTitleTextColor(mToolbarWidgetColor);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(mToolbarWidgetColor);

        toolbarTitle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
        toolbarTitle.setText(mToolbarTitle);
        final Typeface font = Typeface.createFromAsset(getAssets(), Util.FONT_MAIN);
        toolbarTitle.setTypeface(font);

        // Registering the toolbar as the action bar makes the home/up item reach
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);

    }


    /**
     * Back is swallowed while the ad overlay is visible, which is the first 3000 ms after
     * onCreate. Afterwards RESULT_OK is set for the caller before the activity finishes.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        if (ll_Ad_Progress.getVisibility() != View.VISIBLE) {
            setResult(RESULT_OK);
            super.onBackPressed();
            finish();
        }
    }

    /**
     * The share intent is built before the switch, so it is built for every button, the home
     * button included.
     */
    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // FileProvider requires a provider declared with the authority package name + ".provider"
        // whose paths cover this file; otherwise getUriForFile throws IllegalArgumentException.
        Uri imageUri =
                FileProvider.getUriForFile(EditiShare_SaveActivity.this, getPackageName() + ".provider", new File(this.pathSaved));
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.app_name)
                        + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());

        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Each app button limits the intent with setPackage. If no activity in that package
        // handles it, startActivity throws ActivityNotFoundException, and the catch shows a toast
        // instead.
        switch (v.getId()) {

            case R.id.ivHome:
                Intent intent = new Intent(getApplicationContext(), Editi_MainActivity.class);
                // With CLEAR_TOP, if the main activity is already in the task, the activities
                // above it, this one included, are finished and it comes to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.ivshare1:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                    break;

                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivshare2:
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ivshare3:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ivsharemore:
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;


            case R.id.twiter:
                try {
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(shareIntent);
                } catch (Exception e) {

                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.shareshave:
                try {
                    shareIntent.setPackage("com.google.android.apps.plus");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Google+ doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.editi_activity_save);

        ll_Ad_Progress = findViewById(R.id.ll_ad_Progress);
        // The overlay is made visible before the ad load starts so that back is blocked during the
        // whole delay.
        ll_Ad_Progress.setVisibility(View.VISIBLE);

        loadad();
        // The runnable fires after 3000 ms whether or not the ad has loaded; if it hasn't, only
        // the overlay is hidden.
        new Handler().postDelayed(new Runnable() {
            @SuppressLint({"WrongConstant"}) public void run() {
                ll_Ad_Progress.setVisibility(View.GONE);
                EditiShare_SaveActivity.this.showFBInterstitial();
            }
        }, 3000);

        Intent intent = getIntent();
        setupViews(intent);

        DisplayUtil.getDisplayWidthPixels(this);

        DisplayUtil.dip2px(this, 10.0f);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Sansation-Bold.ttf");
        ImageView iv = findViewById(R.id.ivsharephoto);
        // The data URI's path is used directly as a filesystem path, so the caller must pass a URI
        // whose path names the saved file.
        File file = new File(intent.getData().getPath());
        pathSaved = file.getAbsolutePath();
        // A 720 by 720 bound is passed to BitmapLoader.load for the foreground preview.
        int[] maxSize = new int[2];
        maxSize[0] = 720;
        maxSize[1] = 720;
        Bitmap previewBitmap = BitmapLoader.load(this, maxSize, pathSaved);
        iv.setImageBitmap(previewBitmap);

        ImageView ivBlurImage = findViewById(R.id.ivshareblurphoto);
        // This decode has no size bound and uses 4 bytes per pixel, so a 3000x4000 image needs
        // about 48 MB before blurring.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap blurredBitmap = BitmapFactory.decodeFile(pathSaved, options);

        // The stack blur with radius 50 turns the full decode into the blurred backdrop behind the
        // preview.
        ivBlurImage.setImageBitmap(NativeStackBlur.process(blurredBitmap, 50));
        ((TextView) findViewById(R.id.tvshare)).setTypeface(
                Typeface.createFromAsset(getAssets(), "Sansation-Bold.ttf"));

        ImageView iv_Home = findViewById(R.id.ivHome);
        iv_Home.setOnClickListener(this);

        ImageView iv_fb = findViewById(R.id.ivshare1);
        TextView tv_Fb = findViewById(R.id.tvshare1);
        tv_Fb.setTypeface(typeface);
        iv_fb.setOnClickListener(this);

        ImageView iv_wa = findViewById(R.id.ivshare2);
        TextView tv_Wa = findViewById(R.id.tvshare2);
        tv_Wa.setTypeface(typeface);
        iv_wa.setOnClickListener(this);

        ImageView iv_Instagram = findViewById(R.id.ivshare3);
        TextView tv_Instagram = findViewById(R.id.tvshare3);
        tv_Instagram.setTypeface(typeface);
        iv_Instagram.setOnClickListener(this);

        ImageView iv_More = findViewById(R.id.ivsharemore);
        TextView tv_More = findViewById(R.id.tvsharemore);
        tv_More.setTypeface(typeface);
        iv_More.setOnClickListener(this);

        ImageView iv_G = findViewById(R.id.shareshave);
        TextView tv_G = findViewById(R.id.tsharesave);
        tv_G.setTypeface(typeface);
        iv_G.setOnClickListener(this);

        ImageView iv_twiter = findViewById(R.id.twiter);
        TextView tv_twit = findViewById(R.id.tvtwit);
        tv_twit.setTypeface(typeface);
        iv_twiter.setOnClickListener(this);
    }

    /**
     * Routing the up arrow through onBackPressed applies the same overlay check as the hardware
     * back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is called from the delayed runnable; if the interstitial has not finished loading,
     * nothing is shown.
     */
    public void showFBInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}

package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.StickerView;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Color_Adapter2;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Effect_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.FontAdapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Gallery_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Sticker_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapLoader;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapProcessing;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.NoneFilter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity.Editi_MyCreationActivity;
import com.facebook.ads.InterstitialAd;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

import me.grantland.widget.AutofitTextView;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Toast;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Color_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.DisplayUtil;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.Util;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity.EditiShare_SaveActivity;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.touchlistener.FrontOnMultitouch;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.touchlistener.MultiTouchListener;
import com.commit451.nativestackblur.NativeStackBlur;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

// Photo editing screen: stickers, snaps, text and frames over the photo, plus the GPU filter adjustments.
@SuppressLint("WrongConstant")
public class EditiImage_EditActivity extends Editi_BaseActivity {


    /**
     * Log tag used only by the interstitial ad callbacks in loadad; its value is the simple name
     * of Editi_MyCreationActivity, not of this class, so those log lines carry that name.
     */
    private final String TAG = Editi_MyCreationActivity.class.getSimpleName();
    /**
     * Horizontal middle of the screen in pixels (widthScreen / 2), set in loadPointforSlider and
     * used by setTextSlider as the reference x for the value label above the slider.
     */
    private int center;
    /**
     * Asset paths currently listed in rvselect. loadABC, loadEffect, loadFrame, loadSnap and
     * loadover all overwrite this shared array. The effect adapter reads it later, inside a layout
     * callback, so whichever loader ran last before that callback decides what the effect adapter
     * receives.
     */
    private String[] listItem;
    /**
     * Adapter for the frame, caption, snap and overlay pickers; setClick must be called after each
     * reassignment because the click listener is bound to the adapter instance.
     */
    private Gallery_Adapter galleryAdapter;
    private Sticker_Adapter stickerAdapter;
    /**
     * Built only once rvselect has been laid out (see loadEffect), so it is null until the effects
     * tool has been opened at least once.
     */
    private Effect_Adapter effectAdapter;
    /**
     * Horizontal strip below the photo that is reused for frames, effects, captions, snaps and,
     * while a plain sticker's edit handle is touched, the Color_Adapter2 palette.
     */
    private RecyclerView rvselect;
    /**
     * ivphoto1 shows the filtered copy of the photo and is the view that gpuEffect, the blur save
     * and the erase result update; ivphoto is only cleared to null after a save.
     */
    private ImageView ivphoto, ivframe, ivphoto1,icframe, iceffect, icsnap, ictext, icadjust, icabc, icblur;
    private ImageView ivchangecontrast, ivchangeexposure, ivchangehighlight, ivchangeshadow, ivchangesharpen, ivchangetemperature, ivchangevignette;
    /**
     * llcontrol is the row of main tools and llchange the row of adjustment sub-tools; while
     * llchange is visible, the picker and touch handlers ignore sticker taps.
     */
    private LinearLayout llcontrol,llchange;
    /**
     * Progress overlay shown for the first three seconds; while it is visible onBackPressed does
     * nothing.
     */
    private RelativeLayout ll_Ad_Progress;
    /**
     * Square container, widthScreen by widthScreen, that holds the photo, the frame and every
     * sticker view; savePhoto snapshots exactly this view, so anything outside it is not saved.
     */
    private RelativeLayout rlphoto;

    private LinearLayout ll;
    private ImageView ivalign, ivcircle, ivover;
    private RelativeLayout rltext, rlslider, rlblur;
    private RecyclerView rvtext;
    private SeekBar sbslider;
    private TextView tvslider;
    private ImageView ivblur;
    private AutofitTextView afltext;
    private EditText edtext;
    /**
     * bmmain is the photo scaled to at most the screen width and feeds gpuview and BlurTask;
     * bmmain1 is the full-size copy (up to 1440 px) rendered into ivphoto1; bmblur holds the last
     * BlurTask result; bmmask is the round mask that BlurTask keeps sharp.
     */
    private Bitmap bmmain, bmblur, bmmask, bmmain1;
    /**
     * dis is the pixel distance between two slider tick marks, computed in loadPointforSlider and
     * multiplied by the step offset in setTextSlider.
     */
    private int widthScreen, dis;
    /**
     * Time of the first tap of a possible double tap on a sticker, compared against a 300 ms
     * window in dispatchTouchEvent.
     */
    private long timetouch;
    /**
     * Live adjustment values taken from the seek bar progress. Exposure and temperature are
     * neutral at 6, the middle tick of 0..12, and the rest at 0; gpuEffect adds a filter only for
     * values that differ from neutral. type selects which of the seven the slider edits (1
     * exposure through 7 vignette, 0 none). lastTouchedPositionX/Y hold the blur touch point.
     */
    private int contrast = 0, exposure = 6, highlight = 0, shadow = 0, sharpen = 0, temperature = 6, vignette = 0, type = 0, lastTouchedPositionX, lastTouchedPositionY;
    /**
     * Committed adjustment values: the save item copies the live values here, and cancel or back
     * in adjustment mode copies them back and re-renders.
     */
    private int precontrast = 0, preexposure = 6, prehighlight = 0, preshadow = 0, presharpen = 0, pretemperature = 6, prevignette = 0;

    /**
     * global variable for show loading
     */
    private boolean mShowLoader = true;

    /**
     * global variable for knowing that the blur is finished
     */
    private boolean blurFinished;
    /**
     * Path returned by savePhoto; an empty string means the save failed and no share screen is
     * opened.
     */
    private String savePath;

    /**
     * Thumbnail path of the chosen lookup effect; the default name thumb_effect_00001 is treated
     * by gpuEffect as "no lookup filter".
     */
    private String filter = "thumb_effect_00001";
    /**
     * Drawable ids for the seven tabs of the sticker dialog; each setArraylistForSticker method
     * clears and refills its list, so the grid position tapped is the index into the matching
     * list.
     */
    private ArrayList<Integer> stickerList1 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList2 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList3 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList4 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList5 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList6 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList7 = new ArrayList<Integer>();
    /**
     * Font asset paths, each prefixed with "fonts/" by loadFont and passed to
     * Typeface.createFromAsset.
     */
    private String[] listfont;

    /**
     * isNext is set to true on save and false on exit; firstTouch marks that one tap has landed on
     * a sticker and a second one within 300 ms counts as a double tap.
     */
    private boolean isNext, firstTouch = false;
    /**
     * Panel of selectable overlay thumbnails, shown by the bike tool and hidden by every other
     * tool.
     */
    private RelativeLayout bike_thump;

    private ImageView bike;
    /**
     * Slider thumb size in pixels (30 dp), also used as the left and right inset of the tick
     * marks.
     */
    private int wthumb;
    /**
     * Current text style in the editor: colorsample is a hex color string, fontsample an asset
     * path and textsample the text. They are written by loadSampleText and copied into a text
     * sticker when the edit is confirmed.
     */
    private String colorsample, fontsample, textsample;
    /**
     * Editing mode: 0 none, 1 text editing, 2 blur, 3 adjustments. onKeyDown and
     * onOptionsItemSelected branch on it, and every mode other than 0 ends by setting it back to
     * 0.
     */
    private int kindEdit = 0;
    /**
     * Palette adapter shown in rvselect when a plain sticker's edit handle is touched;
     * dispatchTouchEvent compares rvselect's adapter with it to decide whether a tap in the strip
     * should keep the sticker selected.
     */
    private Color_Adapter2 colorAdapter2;

    // photo edit.
    private GPUImageView gpuview;

    /**
     * Palette used by the text color picker and by the sticker recolor palette; each entry must be
     * a string that Color.parseColor accepts.
     */
    private String[] listColor = new String[]{"#ffffff", "#000000", "#e60012", "#499157", "#f44444", "#d38f23"
            , "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55"
            , "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00",
    };

    /**
     * Set on ACTION_DOWN when the touch hit a sticker zone and read on ACTION_UP; when false, the
     * up event clears focus from all stickers.
     */
    private boolean checkTouch;

    /**
     * Interstitial ad built in loadad; showFBInterstitial shows it only if loading has already
     * finished.
     */
    private InterstitialAd interstitialAd;
    /**
     * Layout that is made visible when an overlay image is picked in setbike.
     */
    RelativeLayout bikeLayout;

    ImageView bikeImage;
    /**
     * Chooses whether touches move the photo or the overlay image; see PhotoCarRadioListener.
     */
    RadioGroup radioGroup;

    /**
     * The one imported StickerView currently in edit mode. setCurrentEdit and the onEdit callbacks
     * switch the previous one off before switching the new one on, so at most one is in edit mode.
     */
    StickerView mCurrentView;
    /**
     * Imported StickerView instances in the order they were added; onTop moves a sticker to the
     * end and onDeleteClick removes it.
     */
    private ArrayList<View> mStickers = new ArrayList<>();
    /**
     * Becomes true once any overlay image is chosen in setbike.
     */
    private Boolean BIKE = Boolean.FALSE;

    private int mToolBarHeight;
    private int mToolbarColor;
    private String mToolbarTitle;
    private int mToolbarWidgetColor;
    /**
     * Toolbar action item whose icon shows the save icon in mode 0 and the done icon inside a
     * mode; it is assigned in onCreateOptionsMenu, so the handlers that change its icon rely on
     * the menu having been created.
     */
    private MenuItem menuItemCrop;
    private Drawable menuItemCropIconDone;
    private Drawable menuItemCropIconSave;
    private TextView toolbarTitle;

    /**
     * Adds a caption from the texts asset folder as a new other.StickerView filling rlphoto and
     * aligned to R.id.image, scaled so its longer side is half the screen width.
     */
    private void addABC(String path) {
        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView watermarkView = new app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView(this, true);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RLParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        RLParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(watermarkView, RLParams);
        // The picker lists thumbnail paths; removing "thumb_" turns, for example,
        // "texts/thumb_a.png" into "texts/a.png", the full-size asset, loaded at no more than 720
        // by 720.
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, path.replace("thumb_", ""));
        Bitmap bmlogo;
        // The longer side becomes widthScreen / 2 and the other keeps the ratio, computed in
        // integers: with widthScreen 1080, a 720x360 image becomes 540x270 and a 360x720 image
        // becomes 270x540.
        if (bm.getWidth() >= bm.getHeight()) {
            bmlogo = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, bm.getHeight() * (widthScreen / 2) / bm.getWidth());
        } else {
            bmlogo = BitmapProcessing.resizeBitmap(bm, bm.getWidth() * (widthScreen / 2) / bm.getHeight(), widthScreen / 2);
        }
        watermarkView.setWaterMark(bmlogo, true);
        // The tag keeps the asset path the sticker came from.
        watermarkView.setTag(path);
    }

    /**
     * Inserts a MediaStore row holding the file path and a JPEG MIME type so other apps see the
     * saved picture; the file itself must already exist at that path.
     */
    private void addImageGallery(String filepath) {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DATA, filepath);
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Replaces the single frame image laid over the photo; frames do not stack, and the full asset
     * path is loaded at up to 1440 by 1440.
     */
    private void addFrame(String path) {
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, path);
        ivframe.setImageBitmap(bm);
    }

    /**
     * Adds a snap as a new other.StickerView, like addABC, except that the path is loaded
     * unchanged at up to 512 by 512 and the second constructor argument is false.
     */
    private void addSnap(String path) {
        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView watermarkView = new app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView(this, false);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RLParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        RLParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(watermarkView, RLParams);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, path);
        Bitmap bmlogo;
        if (bm.getWidth() >= bm.getHeight()) {
            // Same scaling as in addABC: the longer side becomes half the screen width.
            bmlogo = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, bm.getHeight() * (widthScreen / 2) / bm.getWidth());
        } else {
            bmlogo = BitmapProcessing.resizeBitmap(bm, bm.getWidth() * (widthScreen / 2) / bm.getHeight(), widthScreen / 2);
        }
        watermarkView.setWaterMark(bmlogo, true);
        watermarkView.setTag(path);
    }

    /**
     * Adds an asset sticker as a new other.StickerView, loading the full-size file by removing
     * "thumb_" from the picked path, with the second constructor argument false.
     */
    private void addStickerItem(String path) {
        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView watermarkView = new app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView(this, false);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RLParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        RLParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(watermarkView, RLParams);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, path.replace("thumb_", ""));
        Bitmap bmlogo;
        if (bm.getWidth() >= bm.getHeight()) {
            // Longer side scaled to widthScreen / 2 with the ratio kept, as in addABC.
            bmlogo = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, bm.getHeight() * (widthScreen / 2) / bm.getWidth());
        } else {
            bmlogo = BitmapProcessing.resizeBitmap(bm, bm.getWidth() * (widthScreen / 2) / bm.getHeight(), widthScreen / 2);
        }
        watermarkView.setWaterMark(bmlogo, true);
        watermarkView.setTag(path);
    }

    /**
     * Adds a drawable sticker as an imported StickerView that fills rlphoto, registers it in
     * mStickers and makes it the one in edit mode; the listener keeps mStickers and rlphoto in
     * step when the sticker is deleted or raised.
     */
    private void addStickerView(int drawableResId) {

        final StickerView imageView = new StickerView(this);
        imageView.setImageResource(drawableResId);
        imageView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // A deleted sticker is removed from both the list and the layout, so neither keeps
                // a reference to it.
                mStickers.remove(imageView);
                rlphoto.removeView(imageView);
            }

            @Override
            public void onEdit(final StickerView stickerView) {
                // mCurrentView is non-null here because setCurrentEdit assigns it when this
                // sticker is added, before any edit callback can fire.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mStickers: with [A, B, C], onTop(A) gives [B, C,
                // A], while onTop(C) returns at once because C is already last. Only the list
                // order changes here.
                int position = mStickers.indexOf(stickerView);
                if (position == mStickers.size() - 1) {
                    return;
                }
                View sticker = mStickers.remove(position);
                // Adding at index size() appends the removed element at the end.
                mStickers.add(mStickers.size(), sticker);
            }
        });
        // Added as the last child, so it is drawn above the photo and every earlier sticker.
        rlphoto.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mStickers.add(imageView);

        setCurrentEdit(imageView);
    }

    /**
     * Creates a text sticker from the bitmap rendered from the preview text and records its style
     * on the sticker, so that dispatchTouchEvent can reopen the editor with the same text, color,
     * font, alignment and outline.
     */
    private void addText(Bitmap bmlogo) {

        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView watermarkView = new app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView(this, true);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RLParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
        RLParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
        rlphoto.addView(watermarkView, RLParams);

        watermarkView.setWaterMark(bmlogo, true);
        watermarkView.setTag("text");
        watermarkView.setColor(colorsample);
        watermarkView.setFont(fontsample);
        watermarkView.setText(textsample);
        // The tags must hold Integer values (alignment 1 to 3, outline 0 or 1); setAlignText,
        // setCircleText and dispatchTouchEvent store them that way.
        watermarkView.setAlign((Integer) ivalign.getTag());
        watermarkView.setCircle((Integer) ivcircle.getTag());


    }

    /**
     * Checks the storage write permission. Without it, the request uses code 102, and
     * onRequestPermissionsResult calls clickSave again once it is granted. With it, the current
     * sticker leaves edit mode so the snapshot shows it that way, and the save task starts.
     */
    private void clickSave() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale),
                    102);

        } else {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            startSave();

        }

    }

    /**
     * Enables or disables the main tool icons and rlphoto together; each mode disables them on
     * entry and enables them again on exit, so the user cannot switch tools with a mode half open.
     */
    private void clickable(boolean b) {
        icframe.setClickable(b);
        iceffect.setClickable(b);
        icsnap.setClickable(b);
        ictext.setClickable(b);
        icabc.setClickable(b);
        icblur.setClickable(b);
        icadjust.setClickable(b);
        rlphoto.setClickable(b);

    }

    /**
     * Hides the soft keyboard for the view that has focus; with no focused view there is nothing
     * to hide and nothing happens.
     */
    private void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    /**
     * Binds the item click of the current effectAdapter, so it must run after that adapter has
     * been created. A click is ignored while the text, blur or adjustment panel is open, and only
     * items whose path contains "thumb_effect_" change the filter.
     */
    private void effectClick() {
        effectAdapter.setOnItemClickListener(new Effect_Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                if (rltext.getVisibility() == View.GONE && rlblur.getVisibility() == View.GONE
                        && llchange.getVisibility() == View.GONE) {
                    if (data.contains("thumb_effect_")) {
                        filter = data;
                        gpuEffect();
                    }
                }

            }
        });
    }

    /**
     * Rebuilds the whole filter chain from the current fields, adding each filter only when its
     * value is away from neutral, in the order gamma, contrast, sharpen, highlight/shadow, white
     * balance, vignette and lookup. It then sets the chain on gpuview and renders bmmain1 through
     * it into ivphoto1. Any exception is swallowed, so a failed rebuild leaves the previous
     * picture on screen.
     */
    private void gpuEffect() {

        boolean check = false;
        try {

            GPUImageFilterGroup switchFilter = new GPUImageFilterGroup();

            if (exposure != 6) {
                GPUImageGammaFilter gpuFilter = new GPUImageGammaFilter();
                // Works out to gamma = 1 - (exposure - 6) * 0.1: exposure 6 is skipped as neutral,
                // 8 gives 0.8, 0 gives 1.6 and 12 gives 0.4.
                float f = 2.0f - (((float) (exposure - 6)) * 0.1f + 1.0f);
                gpuFilter.setGamma(f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }
            if (contrast != 0) {
                GPUImageContrastFilter gpuFilter = new GPUImageContrastFilter();
                // Contrast 1 is neutral, so the value is 1 + contrast * 0.1: slider 5 gives 1.5.
                gpuFilter.setContrast(1 + ((float) contrast) * 0.1f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }

            if (sharpen != 0) {
                GPUImageSharpenFilter gpuFilter = new GPUImageSharpenFilter();
                // Sharpness is sharpen * 0.1: slider 4 gives 0.4.
                gpuFilter.setSharpness(((float) sharpen) * 0.1f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }

            // One combined filter serves both controls, so it is added when either one is
            // non-zero. Highlights start at 1 and drop by 0.08 per step, shadows rise by 0.08 per
            // step: highlight 5 gives 0.6, shadow 5 gives 0.4.
            if (highlight != 0 || shadow != 0) {
                float f1 = 1 - ((float) highlight) * 0.08f;
                float f2 = ((float) shadow) * 0.08f;
                GPUImageHighlightShadowFilter gpuFilter = new GPUImageHighlightShadowFilter();
                gpuFilter.setHighlights(f1);
                gpuFilter.setShadows(f2);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }

            if (temperature != 6) {
                // Steps below the middle are 200 apart and steps above it 400 apart, around 5000:
                // temperature 3 gives 5000 - 3 * 200 = 4400, and temperature 9 gives 5000 + 3 *
                // 400 = 6200. The value 6 never reaches this point.
                int temp = 200;
                if (temperature >= 6) {
                    temp = 400;
                }
                float f = 5000 + ((float) (temperature - 6)) * temp;
                GPUImageWhiteBalanceFilter gpuFilter = new GPUImageWhiteBalanceFilter();
                gpuFilter.setTemperature(f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }

            if (vignette != 0) {
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                // The vignette is centered, uses black, starts at 0.3 and ends at 1 - vignette *
                // 0.01, so slider 10 ends the darkening at 0.9.
                GPUImageVignetteFilter gpuFilter = new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 1f - ((float) vignette) * 0.01f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }

            // Any effect other than the default is applied as a lookup table. The thumbnail path
            // is mapped to its table by dropping "thumb_" and turning "jpg" into "png", so
            // "effects/thumb_effect_00005.jpg" loads "effects/effect_00005.png".
            if (!filter.contains("thumb_effect_00001")) {
                GPUImageLookupFilter gpuFilter = new GPUImageLookupFilter();
                gpuFilter.setBitmap(BitmapLoader.loadFromAsset(this, new int[]{512, 512}, filter.replace("thumb_", "").replace("jpg", "png")));
                switchFilter.addFilter(gpuFilter);
                check = true;

            }

            // check only selects what gpuview gets: the built chain, or NoneFilter when nothing
            // was added, so an empty group is never set. Both branches then render the full-size
            // copy the same way.
            if (check) {

                gpuview.setFilter(switchFilter);
                gpuview.requestRender();
                // gpuview holds the screen-sized bmmain, but the bitmap shown in ivphoto1 comes
                // from running the full-size bmmain1 through the same filter.
                ivphoto1.setImageBitmap(gpuview.getGPUImage().getBitmapWithFilterApplied(bmmain1));

            } else {
                gpuview.setFilter(new NoneFilter());
                gpuview.requestRender();
                ivphoto1.setImageBitmap(gpuview.getGPUImage().getBitmapWithFilterApplied(bmmain1));
            }

        } catch (Exception e) {

        }

    }

    /**
     * Lists the texts asset folder, prefixes each name with "texts/" and shows the result in
     * rvselect with a new Gallery_Adapter bound by setClick. If listing throws, the stack trace is
     * printed and listItem keeps what the previous loader stored.
     */
    private void loadABC() {
        try {
            listItem = getAssets().list("texts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (listItem != null) {
            List<String> sorted = new ArrayList<>();
            for (String name : listItem) {
                sorted.add("texts/" + name);

            }
            listItem = sorted.toArray(new String[sorted.size()]);

            galleryAdapter = new Gallery_Adapter(listItem, this);
            rvselect.setAdapter(galleryAdapter);
            setClick();
        }
    }

    /**
     * Lists the effects asset folder but keeps only names containing "thumb_", so the lookup
     * tables in the same folder are not listed. The adapter is built in a one-shot layout callback
     * because Effect_Adapter needs rvselect's height, which is only known after layout.
     */
    private void loadEffect() {
        try {
            listItem = getAssets().list("effects");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (listItem != null) {
            List<String> sorted = new ArrayList<>();
            for (String name : listItem) {
                if (name.contains("thumb_")) {
                    sorted.add("effects/" + name);
                }
            }
            listItem = sorted.toArray(new String[sorted.size()]);
            rvselect.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // removeOnGlobalLayoutListener exists from API 16; older versions only
                            // have the older removeGlobalOnLayoutListener name. Removing the
                            // listener in either branch makes the callback run once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                rvselect.getViewTreeObserver().removeOnGlobalLayoutListener(
                                        this);
                            } else {
                                rvselect.getViewTreeObserver().removeGlobalOnLayoutListener(
                                        this);
                            }
                            // listItem is read here, at layout time, not when loadEffect ran; a
                            // loader that runs in between would change what this adapter shows.
                            effectAdapter = new Effect_Adapter(listItem, EditiImage_EditActivity.this, rvselect.getHeight());
                            rvselect.setAdapter(effectAdapter);
                            effectClick();
                        }
                    });

        }

    }

    /**
     * Lists the fonts asset folder, prefixes each entry with "fonts/" in place and shows the list
     * in rvtext. Each call lists the folder again, so the prefix is added only once per fresh
     * array.
     */
    private void loadFont() {
        try {
            listfont = getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listfont != null) {

            for (int i = 0; i < listfont.length; i++) {
                listfont[i] = "fonts/" + listfont[i];
            }
            FontAdapter adapter = new FontAdapter(listfont, this);
            rvtext.setAdapter(adapter);
            adapter.setOnItemClickListener(new FontAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, String data) {
                    // Empty strings leave color and text unchanged, so a font tap only changes the
                    // preview typeface and fontsample.
                    loadSampleText("", data, "");
                }
            });
        }
    }


    /**
     * Lists the backgrounds asset folder with the "backgrounds/" prefix and shows it in rvselect;
     * onCreate calls this last, so frames are the picker shown when the screen opens.
     */
    private void loadFrame() {
        try {
            listItem = getAssets().list("backgrounds");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem != null) {
            List<String> sorted = new ArrayList<>();
            for (String name : listItem) {
                sorted.add("backgrounds/" + name);
            }
            listItem = sorted.toArray(new String[sorted.size()]);
            galleryAdapter = new Gallery_Adapter(listItem, this);
            rvselect.setAdapter(galleryAdapter);
            setClick();
        }
    }


    /**
     * Sizes the slider thumb to 30 dp and places 13 tick images from wthumb to widthScreen -
     * wthumb, one per progress step 0 to 12. It also sets center and dis, which setTextSlider
     * needs, so it must run after widthScreen is known. On stop it stores the progress in the
     * field chosen by type and re-renders.
     */
    private void loadPointforSlider() {
        try {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.slidersmall);
            this.wthumb = DisplayUtil.dip2px(this, 30.0f);
            this.sbslider.setThumb(new BitmapDrawable(getResources(), BitmapProcessing.resizeBitmap(bm, this.wthumb, this.wthumb)));
            // Tick size w is a third of the thumb. Worked example with widthScreen 1080 and wthumb
            // 90: w = 30, top = 120, dis = (1080 - 180) / 12 = 75, and the first left edge is 90 -
            // 15 = 75, so tick centers fall at 90, 165, ..., 990.
            int w = this.wthumb / 3;
            int top = this.wthumb + w;
            this.center = this.widthScreen / 2;
            this.dis = (this.widthScreen - (this.wthumb * 2)) / 12;
            int off = this.wthumb - (w / 2);
            for (int i = 0; i < 13; i++) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(w, w);
                param.setMargins(off, top, 0, 0);
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(param);
                iv.setImageBitmap(bm);
                this.rlslider.addView(iv);
                off += this.dis;
            }
            // Raised above the tick images added just before, so the thumb draws on top of them.
            this.sbslider.bringToFront();
            this.sbslider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // The chosen field and the filter chain are updated only when the drag ends;
                // during the drag onProgressChanged moves the label alone, so the chain is not
                // rebuilt for every step.
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (EditiImage_EditActivity.this.type == 1) {
                        EditiImage_EditActivity.this.exposure = seekBar.getProgress();
                    } else if (EditiImage_EditActivity.this.type == 2) {
                        EditiImage_EditActivity.this.contrast = seekBar.getProgress();
                    } else if (EditiImage_EditActivity.this.type == 3) {
                        EditiImage_EditActivity.this.sharpen = seekBar.getProgress();
                    } else if (EditiImage_EditActivity.this.type == 4) {
                        EditiImage_EditActivity.this.highlight = seekBar.getProgress();
                    } else if (EditiImage_EditActivity.this.type == 5) {
                        EditiImage_EditActivity.this.shadow = seekBar.getProgress();
                    } else if (EditiImage_EditActivity.this.type == 6) {
                        EditiImage_EditActivity.this.temperature = seekBar.getProgress();
                    } else if (EditiImage_EditActivity.this.type == 7) {
                        EditiImage_EditActivity.this.vignette = seekBar.getProgress();
                    }
                    // setTextSlider also writes the progress back and repositions the label for
                    // the final value.
                    EditiImage_EditActivity.this.setTextSlider(seekBar.getProgress());
                    EditiImage_EditActivity.this.gpuEffect();
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // Only user drags move the label; programmatic progress changes come from
                // setTextSlider, which updates the label itself.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        EditiImage_EditActivity.this.setTextSlider(progress);
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Updates the preview text and the stored style. An empty string for an argument means "keep
     * the current value", which lets font, color and text pickers each pass only their own part.
     */
    private void loadSampleText(String color, String font, String text) {
        if (!text.equals("")) {
            this.afltext.setText(text);
            this.edtext.setText(text);
            this.textsample = text;
        }
        if (!color.equals("")) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse; the
            // callers pass entries of listColor or the color stored on a sticker.
            this.afltext.setTextColor(Color.parseColor(color));
            this.colorsample = color;
        }
        if (!font.equals("")) {
            // The font argument is an asset path such as one built by loadFont.
            this.afltext.setTypeface(Typeface.createFromAsset(getAssets(), font));
            this.fontsample = font;
        }
    }

    /**
     * Lists the stickers asset folder with the "stickers/" prefix into the shared picker and binds
     * its clicks through setClick.
     */
    private void loadSnap() {
        try {
            this.listItem = getAssets().list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.listItem != null) {
            List<String> arrListPath = new ArrayList<>();
            for (String str : this.listItem) {
                arrListPath.add("stickers/" + str);
            }
            this.listItem = arrListPath.toArray(new String[arrListPath.size()]);
            this.galleryAdapter = new Gallery_Adapter(this.listItem, this);
            this.rvselect.setAdapter(this.galleryAdapter);
            setClick();
        }
    }

    /**
     * Creates the interstitial from the id in a string resource and starts loading it; the
     * listener only logs. Showing it is left to showFBInterstitial, called after the three second
     * delay in onCreate.
     */
    private void loadad() {
        this.interstitialAd = new InterstitialAd(this, "" + getString(R.string.Tiger_Photo_Editor_Interstitial_2));
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(EditiImage_EditActivity.this.TAG, "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e(EditiImage_EditActivity.this.TAG, "Interstitial ad dismissed.");
            }

            public void onError(Ad ad, AdError adError) {
                Log.e(EditiImage_EditActivity.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                Log.d(EditiImage_EditActivity.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            public void onAdClicked(Ad ad) {
                Log.d(EditiImage_EditActivity.this.TAG, "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(EditiImage_EditActivity.this.TAG, "Interstitial ad impression logged!");
            }
        }).build());
    }

    /**
     * Lists the over asset folder with the "over/" prefix into the shared picker and binds its
     * clicks through setClick.
     */
    private void loadover() {
        try {
            this.listItem = getAssets().list("over");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.listItem != null) {
            List<String> arrListPath = new ArrayList<>();
            for (String str : this.listItem) {
                arrListPath.add("over/" + str);
            }
            this.listItem = arrListPath.toArray(new String[arrListPath.size()]);
            this.galleryAdapter = new Gallery_Adapter(this.listItem, this);
            this.rvselect.setAdapter(this.galleryAdapter);
            setClick();
        }
    }

    /**
     * Returns the Pictures/ALBUM folder under external storage, or ALBUM directly under external
     * storage if building the first path throws.
     */
    private String pathtoSave() {
        try {
            return Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + Util.ALBUM;
        } catch (Exception e) {
            return Environment.getExternalStorageDirectory() + File.separator + Util.ALBUM;
        }
    }

    /**
     * Starts a blur centered on the last touch point, but only when a point was recorded and no
     * blur is running, so touches during a running blur are dropped. The point is turned into the
     * mask's top-left corner and clamped: with a 432 px mask, a touch at (100, 500) becomes (-116,
     * 284) and then (0, 284). A coordinate past the photo's width or height is pulled back to that
     * size minus 10.
     */
    private void refreshImageView() {
        if (!(this.lastTouchedPositionX == -1 || this.lastTouchedPositionY == -1 || !this.blurFinished)) {
            this.lastTouchedPositionX -= this.bmmask.getWidth() / 2;
            this.lastTouchedPositionY -= this.bmmask.getHeight() / 2;
            if (this.lastTouchedPositionX < 0) {
                this.lastTouchedPositionX = 0;
            }
            if (this.lastTouchedPositionY < 0) {
                this.lastTouchedPositionY = 0;
            }
            if (this.lastTouchedPositionX > this.bmmain.getWidth()) {
                this.lastTouchedPositionX = this.bmmain.getWidth() - 10;
            }
            if (this.lastTouchedPositionY > this.bmmain.getHeight()) {
                this.lastTouchedPositionY = this.bmmain.getHeight() - 10;
            }
            new BlurTask(this.lastTouchedPositionX, this.lastTouchedPositionY).execute();
        }
    }

    /**
     * Takes every other.StickerView child out of text-edit state; onOptionsItemSelected relies on
     * isEdit to find the sticker being edited, so this must run whenever text editing is left
     * without saving.
     */
    private void resetEditSticker() {
        for (int i = 0; i < this.rlphoto.getChildCount(); i++) {
            try {
                if (this.rlphoto.getChildAt(i) instanceof app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) {
                    ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i)).setEdit(false);
                }
            } catch (Exception e) {
                // A failure on one child is logged and the loop goes on with the next child.
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * Clears focus on every other.StickerView child; dispatchTouchEvent treats focusable as
     * selected and only reacts to the handles of a focused sticker.
     */
    private void resetStickersFocus() {
        for (int i = 0; i < this.rlphoto.getChildCount(); i++) {
            try {
                if (this.rlphoto.getChildAt(i) instanceof app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) {
                    this.rlphoto.getChildAt(i).setFocusable(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * Captures rlphoto's drawing cache, writes it as a quality 100 JPEG named with the date digits
     * followed by the current millisecond time, and registers it with MediaStore. It returns the
     * file path, or "" if capturing or writing fails. An Exception inside the write block is
     * logged and the method still returns pathGallery, which stays empty unless the file was
     * written.
     */
    private String savePhoto() {
        String pathGallery = "";
        try {
            this.rlphoto.setDrawingCacheEnabled(true);
            this.rlphoto.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The cache includes every child of rlphoto: photo, frame and all stickers as drawn at
            // that moment.
            Bitmap b = this.rlphoto.getDrawingCache();
            String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String timestamp = String.valueOf(System.currentTimeMillis());
            String photoName = date + timestamp + ".jpg";
            File dir = new File(pathtoSave());
            // The album folder is created, with parents, on first save.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                // The JPEG is built in memory first and then written in one call;
                // try-with-resources closes the stream even if the write throws.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                File f = new File(dir.getAbsolutePath() + File.separator + photoName);
                f.createNewFile();
                try (FileOutputStream fo = new FileOutputStream(f)) {
                    fo.write(bytes.toByteArray());
                    fo.flush();
                }
                pathGallery = dir.getAbsolutePath() + File.separator + photoName;
                try {
                    // A failed MediaStore insert is only logged; the file is already on disk and
                    // the path is still returned.
                    addImageGallery(pathGallery);
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
                try {
                    // Turning the cache off frees the snapshot bitmap after the file is written.
                    this.rlphoto.setDrawingCacheEnabled(false);
                    this.ivphoto.setImageBitmap(null);
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            } catch (Throwable th) {
                this.rlphoto.setDrawingCacheEnabled(false);
                this.ivphoto.setImageBitmap(null);
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return pathGallery;
    }

    /**
     * Cycles the alignment tag 1 to 2 to 3 and back to 1, setting the gravity and icon for the new
     * value: tag 1 means center, 2 left and 3 right, the same mapping dispatchTouchEvent uses when
     * it restores a sticker. The tag must be an Integer; any other tag value matches no branch and
     * nothing changes.
     */
    private void setAlignText() {
        if (this.ivalign.getTag().equals(1)) {
            this.afltext.setGravity(Gravity.LEFT);
            this.ivalign.setImageResource(R.drawable.icalignleft);
            this.ivalign.setTag(2);
        } else if (this.ivalign.getTag().equals(2)) {
            this.afltext.setGravity(Gravity.RIGHT);
            this.ivalign.setImageResource(R.drawable.icalignright);
            this.ivalign.setTag(3);
        } else if (this.ivalign.getTag().equals(3)) {
            this.afltext.setGravity(Gravity.CENTER);
            this.ivalign.setImageResource(R.drawable.iccentertextalignment);
            this.ivalign.setTag(1);
        }
    }

    /**
     * Fills stickerList1, the first dialog tab, which is also the tab shown when the dialog opens.
     * Clearing first keeps repeated calls from growing the list, and the order added is the grid
     * order.
     */
    private void setArraylistForSticker1() {
        this.stickerList1.clear();
        this.stickerList1.add(Integer.valueOf(R.drawable.s55));
        this.stickerList1.add(Integer.valueOf(R.drawable.s54));
        this.stickerList1.add(Integer.valueOf(R.drawable.s53));
        this.stickerList1.add(Integer.valueOf(R.drawable.s52));
        this.stickerList1.add(Integer.valueOf(R.drawable.s51));
        this.stickerList1.add(Integer.valueOf(R.drawable.s50));
        this.stickerList1.add(Integer.valueOf(R.drawable.s49));
        this.stickerList1.add(Integer.valueOf(R.drawable.s48));
        this.stickerList1.add(Integer.valueOf(R.drawable.s47));
        this.stickerList1.add(Integer.valueOf(R.drawable.s46));
        this.stickerList1.add(Integer.valueOf(R.drawable.s45));
        this.stickerList1.add(Integer.valueOf(R.drawable.s44));
        this.stickerList1.add(Integer.valueOf(R.drawable.s43));
        this.stickerList1.add(Integer.valueOf(R.drawable.s42));
        this.stickerList1.add(Integer.valueOf(R.drawable.s41));
        this.stickerList1.add(Integer.valueOf(R.drawable.s40));
        this.stickerList1.add(Integer.valueOf(R.drawable.s39));
        this.stickerList1.add(Integer.valueOf(R.drawable.s38));
        this.stickerList1.add(Integer.valueOf(R.drawable.s37));
        this.stickerList1.add(Integer.valueOf(R.drawable.s36));
        this.stickerList1.add(Integer.valueOf(R.drawable.s35));
        this.stickerList1.add(Integer.valueOf(R.drawable.s34));
        this.stickerList1.add(Integer.valueOf(R.drawable.s33));
        this.stickerList1.add(Integer.valueOf(R.drawable.s32));
        this.stickerList1.add(Integer.valueOf(R.drawable.s31));
        this.stickerList1.add(Integer.valueOf(R.drawable.s15));
        this.stickerList1.add(Integer.valueOf(R.drawable.s1));
        this.stickerList1.add(Integer.valueOf(R.drawable.s2));
        this.stickerList1.add(Integer.valueOf(R.drawable.s3));
        this.stickerList1.add(Integer.valueOf(R.drawable.s4));
        this.stickerList1.add(Integer.valueOf(R.drawable.s5));
        this.stickerList1.add(Integer.valueOf(R.drawable.s6));
        this.stickerList1.add(Integer.valueOf(R.drawable.s7));
        this.stickerList1.add(Integer.valueOf(R.drawable.s8));
        this.stickerList1.add(Integer.valueOf(R.drawable.s9));
        this.stickerList1.add(Integer.valueOf(R.drawable.s10));
        this.stickerList1.add(Integer.valueOf(R.drawable.s11));
        this.stickerList1.add(Integer.valueOf(R.drawable.s12));
        this.stickerList1.add(Integer.valueOf(R.drawable.s13));
        this.stickerList1.add(Integer.valueOf(R.drawable.s14));
        this.stickerList1.add(Integer.valueOf(R.drawable.s16));
        this.stickerList1.add(Integer.valueOf(R.drawable.s17));
        this.stickerList1.add(Integer.valueOf(R.drawable.s18));
        this.stickerList1.add(Integer.valueOf(R.drawable.s19));
        this.stickerList1.add(Integer.valueOf(R.drawable.s20));
        this.stickerList1.add(Integer.valueOf(R.drawable.s21));
        this.stickerList1.add(Integer.valueOf(R.drawable.s22));
        this.stickerList1.add(Integer.valueOf(R.drawable.s23));
        this.stickerList1.add(Integer.valueOf(R.drawable.s24));
        this.stickerList1.add(Integer.valueOf(R.drawable.s25));
        this.stickerList1.add(Integer.valueOf(R.drawable.s26));
        this.stickerList1.add(Integer.valueOf(R.drawable.s27));
        this.stickerList1.add(Integer.valueOf(R.drawable.s28));
        this.stickerList1.add(Integer.valueOf(R.drawable.s29));
        this.stickerList1.add(Integer.valueOf(R.drawable.s30));
    }

    /**
     * Fills stickerList2 for the second dialog tab; showStickerDialog calls it when the dialog
     * opens and again when the tab is chosen, and the clear keeps the list from growing.
     */
    private void setArraylistForSticker2() {
        this.stickerList2.clear();
        this.stickerList2.add(Integer.valueOf(R.drawable.c1));
        this.stickerList2.add(Integer.valueOf(R.drawable.c11));
        this.stickerList2.add(Integer.valueOf(R.drawable.c3));
        this.stickerList2.add(Integer.valueOf(R.drawable.c4));
        this.stickerList2.add(Integer.valueOf(R.drawable.c5));
        this.stickerList2.add(Integer.valueOf(R.drawable.c6));
        this.stickerList2.add(Integer.valueOf(R.drawable.c7));
        this.stickerList2.add(Integer.valueOf(R.drawable.c8));
        this.stickerList2.add(Integer.valueOf(R.drawable.c9));
        this.stickerList2.add(Integer.valueOf(R.drawable.c10));
        this.stickerList2.add(Integer.valueOf(R.drawable.c2));
        this.stickerList2.add(Integer.valueOf(R.drawable.c12));
        this.stickerList2.add(Integer.valueOf(R.drawable.c13));
        this.stickerList2.add(Integer.valueOf(R.drawable.c14));
        this.stickerList2.add(Integer.valueOf(R.drawable.c15));
        this.stickerList2.add(Integer.valueOf(R.drawable.c16));
        this.stickerList2.add(Integer.valueOf(R.drawable.c17));
        this.stickerList2.add(Integer.valueOf(R.drawable.c18));
        this.stickerList2.add(Integer.valueOf(R.drawable.c19));
        this.stickerList2.add(Integer.valueOf(R.drawable.c20));
        this.stickerList2.add(Integer.valueOf(R.drawable.c21));
        this.stickerList2.add(Integer.valueOf(R.drawable.c22));
        this.stickerList2.add(Integer.valueOf(R.drawable.c23));
        this.stickerList2.add(Integer.valueOf(R.drawable.c24));
    }

    /**
     * Fills stickerList3 for the third dialog tab; list position equals grid position, so changing
     * the order changes which sticker each cell adds.
     */
    private void setArraylistForSticker3() {
        this.stickerList3.clear();
        this.stickerList3.add(Integer.valueOf(R.drawable.b1));
        this.stickerList3.add(Integer.valueOf(R.drawable.b2));
        this.stickerList3.add(Integer.valueOf(R.drawable.b3));
        this.stickerList3.add(Integer.valueOf(R.drawable.b4));
        this.stickerList3.add(Integer.valueOf(R.drawable.b5));
        this.stickerList3.add(Integer.valueOf(R.drawable.b6));
        this.stickerList3.add(Integer.valueOf(R.drawable.b7));
        this.stickerList3.add(Integer.valueOf(R.drawable.b8));
        this.stickerList3.add(Integer.valueOf(R.drawable.b9));
        this.stickerList3.add(Integer.valueOf(R.drawable.b10));
        this.stickerList3.add(Integer.valueOf(R.drawable.b11));
        this.stickerList3.add(Integer.valueOf(R.drawable.b12));
        this.stickerList3.add(Integer.valueOf(R.drawable.b13));
        this.stickerList3.add(Integer.valueOf(R.drawable.b14));
        this.stickerList3.add(Integer.valueOf(R.drawable.b15));
        this.stickerList3.add(Integer.valueOf(R.drawable.b16));
        this.stickerList3.add(Integer.valueOf(R.drawable.b17));
        this.stickerList3.add(Integer.valueOf(R.drawable.b18));
        this.stickerList3.add(Integer.valueOf(R.drawable.b19));
        this.stickerList3.add(Integer.valueOf(R.drawable.b20));
        this.stickerList3.add(Integer.valueOf(R.drawable.b21));
        this.stickerList3.add(Integer.valueOf(R.drawable.b22));
        this.stickerList3.add(Integer.valueOf(R.drawable.b23));
        this.stickerList3.add(Integer.valueOf(R.drawable.b24));
        this.stickerList3.add(Integer.valueOf(R.drawable.b25));
        this.stickerList3.add(Integer.valueOf(R.drawable.b26));
        this.stickerList3.add(Integer.valueOf(R.drawable.b27));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_01));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_02));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_03));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_04));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_05));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_05));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_06));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_07));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_08));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_09));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_10));
        this.stickerList3.add(Integer.valueOf(R.drawable.hat_11));
    }

    /**
     * Fills stickerList4 for the fourth dialog tab, clearing it first so each call yields the same
     * list.
     */
    private void setArraylistForSticker4() {
        this.stickerList4.clear();
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley1));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley2));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley3));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley4));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley5));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley6));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley7));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley8));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley9));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley10));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley11));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley12));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley13));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley14));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley15));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley16));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley17));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley18));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley19));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley20));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley21));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley22));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley23));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley24));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley25));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley26));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley27));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley28));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley29));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley30));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley31));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley32));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley33));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley34));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley35));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley36));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley37));
        this.stickerList4.add(Integer.valueOf((int) R.drawable.smiley38));
    }

    /**
     * Fills stickerList5 for the fifth dialog tab; entries are added in the order they appear in
     * the grid.
     */
    private void setArraylistForSticker5() {
        this.stickerList5.clear();
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_1));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_2));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_3));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_4));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_5));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_6));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_7));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_8));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_9));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_11));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_12));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_13));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_14));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.bigbang_15));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.magict_1));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.magict_10));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.magict_11));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.style7));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.style8));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.monster_03));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.monster_04));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.monster_05));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.monster_07));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.monster_06));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.monster_08));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.monster_15));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g1));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g2));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g3));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g4));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g5));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.g6));

        this.stickerList5.add(Integer.valueOf((int) R.drawable.g7));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g8));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g9));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g10));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g11));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g12));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g13));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g14));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g15));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g16));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g18));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g19));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g20));
        this.stickerList5.add(Integer.valueOf((int) R.drawable.g21));

    }

    /**
     * Fills stickerList6 for the sixth dialog tab; the grid shows exactly this list in this order,
     * one cell per entry.
     */
    private void setArraylistForSticker6() {
        this.stickerList6.clear();
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy1));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy2));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy3));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy4));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy5));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy6));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy7));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy8));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy9));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy10));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy11));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy12));

        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy1));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy2));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy3));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy4));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy5));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy6));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy7));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy8));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy9));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy10));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy11));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy12));

        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy13));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy14));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy15));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy16));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy17));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy18));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy19));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy20));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy21));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy22));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy23));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy24));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy25));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy26));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy27));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy28));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy29));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy30));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy31));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy32));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy33));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy34));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy35));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy36));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy37));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy38));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy39));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy40));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy41));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy42));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy43));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy44));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy45));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy46));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy47));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy48));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy49));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy50));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy51));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy52));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy53));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy54));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy55));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy56));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy57));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy58));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy59));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy60));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy61));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy62));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy63));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy64));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy65));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy66));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy67));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy68));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy69));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy70));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy71));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy72));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy73));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy74));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy75));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy76));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy77));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy78));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy79));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy80));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy81));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy82));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy83));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy84));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy85));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy86));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy87));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy88));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy89));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy90));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy91));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy92));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy93));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy94));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy95));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy96));
        this.stickerList6.add(Integer.valueOf((int) R.drawable.giddy97));

    }

    /**
     * Fills stickerList7 for the seventh dialog tab, clearing it first so the grid index maps onto
     * this exact sequence.
     */
    private void setArraylistForSticker7() {
        this.stickerList7.clear();
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m1));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m2));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m3));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m4));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m5));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m6));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m7));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m8));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m9));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m10));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m11));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m12));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m13));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m14));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m15));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m16));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m17));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m18));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m19));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m20));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m21));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m22));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m23));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m24));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m25));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m26));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m27));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m28));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m29));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m30));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m31));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m32));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m33));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m34));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m35));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m36));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m37));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m38));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m39));

        this.stickerList7.add(Integer.valueOf((int) R.drawable.m40));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m41));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m42));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m43));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m44));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m45));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m46));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m47));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m48));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m49));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m50));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m51));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m52));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m53));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m54));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m55));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m56));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m57));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m58));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m59));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m60));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m61));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m62));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m63));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m64));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m65));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m66));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m67));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m68));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m69));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m70));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m71));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m72));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m73));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m74));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m75));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m76));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m77));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m78));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m79));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m80));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m81));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m82));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m83));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m84));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m85));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m86));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m87));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m88));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m89));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m90));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m91));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m92));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m93));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m94));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m95));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m96));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m97));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m98));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m99));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m100));
        this.stickerList7.add(Integer.valueOf((int) R.drawable.m101));
    }

    /**
     * Sets the toolbar title for the adjustment chosen by type, 1 exposure to 7 vignette; any
     * other type leaves the title as it was. Errors, including running out of memory, are
     * swallowed.
     */
    private void setChange() {
        try {
            if (type == 1) {
                toolbarTitle.setText(getResources().getString(R.string.editexposure));
            } else if (type == 2) {
                toolbarTitle.setText(getResources().getString(R.string.editcontrast));
            } else if (type == 3) {
                toolbarTitle.setText(getResources().getString(R.string.editsharpen));
            } else if (type == 4) {
                toolbarTitle.setText(getResources().getString(R.string.edithightlightsave));
            } else if (type == 5) {
                toolbarTitle.setText(getResources().getString(R.string.editshadowsave));
            } else if (type == 6) {
                toolbarTitle.setText(getResources().getString(R.string.edittemperature));
            } else if (type == 7) {
                toolbarTitle.setText(getResources().getString(R.string.editvignette));
            }
        } catch (Exception | OutOfMemoryError e) {

        }
    }

    /**
     * Toggles the outline tag between 0 and 1 and the preview's white shadow layer with it: 1 uses
     * radius 1.6 and offset (4, 4), and 0 uses radius 0, which removes the shadow. The tag is
     * later stored on the sticker through setCircle.
     */
    private void setCircleText() {
        if (ivcircle.getTag().equals(0)) {
            ivcircle.setImageResource(R.drawable.iccirclepressed);
            ivcircle.setTag(1);
            afltext.setShadowLayer(1.6f, 4, 4, Color.WHITE);
        } else if (ivcircle.getTag().equals(1)) {
            ivcircle.setTag(0);
            ivcircle.setImageResource(R.drawable.iccircle);
            afltext.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        }
    }

    /**
     * Binds the shared gallery adapter's item click and chooses the action by substring in the
     * picked path, first match wins: "overlay_" sets the frame, then "sticker_", "text_" and
     * "snap_" add stickers. The folder prefix "stickers/" does not itself match "sticker_",
     * because "sticker" is followed by "s". Clicks are ignored while the text, blur or adjustment
     * panel is open.
     */
    private void setClick() {

        galleryAdapter.setOnItemClickListener(new Gallery_Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String text) {
                if (rltext.getVisibility() == View.GONE && rlblur.getVisibility() == View.GONE && llchange.getVisibility() == View.GONE) {
                    if (text.contains("overlay_")) {
                        addFrame(text);
                    } else if (text.contains("sticker_")) {
                        addStickerItem(text);
                    } else if (text.contains("text_")) {
                        addABC(text);
                    } else if (text.contains("snap_")) {

                        addSnap(text);
                    }
                }
            }
        });

    }

    /**
     * Switches edit mode from the previous current sticker, if any, to the given one, so that only
     * one imported StickerView shows its edit state.
     */
    private void setCurrentEdit(StickerView mCurrentView) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = mCurrentView;
        this.mCurrentView.setInEdit(true);
    }

    /**
     * Same switch as setCurrentEdit, for a text sticker.
     */
    private void setCurrentEditForText(StickerView mCurrentView) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = mCurrentView;
        this.mCurrentView.setInEdit(true);
    }

    /**
     * Moves the slider to the given step and updates the value label. Exposure and temperature are
     * shown minus 6, so the neutral middle reads 0. The label's left margin is center - wthumb +
     * (step - 6) * dis: with center 540, wthumb 90 and dis 75, step 6 gives 450, step 8 gives 600
     * and step 0 gives 0.
     */
    private void setTextSlider(int proress) {
        try {
            sbslider.setProgress(proress);
            if (type == 1) {
                tvslider.setText(String.valueOf(proress - 6));
            } else if (type == 2) {
                tvslider.setText(String.valueOf(proress));
            } else if (type == 3) {
                tvslider.setText(String.valueOf(proress));
            } else if (type == 4) {
                tvslider.setText(String.valueOf(proress));
            } else if (type == 5) {
                tvslider.setText(String.valueOf(proress));
            } else if (type == 6) {
                tvslider.setText(String.valueOf(proress - 6));
            } else if (type == 7) {
                tvslider.setText(String.valueOf(proress));
            }

            RelativeLayout.LayoutParams lm1 = (RelativeLayout.LayoutParams) tvslider.getLayoutParams();
            // The top margin is a fixed 5 dp; only the horizontal position follows the step.
            lm1.setMargins(center - wthumb + (proress - 6) * dis, DisplayUtil.dip2px(this, 5), 0, 0);

            tvslider.setLayoutParams(lm1);
        } catch (Exception e) {
        }
    }

    /**
     * Styles the custom toolbar with the colors chosen in setupViews, puts the title in the
     * toolbar's own TextView with the app font, and hides the action bar's built-in title so only
     * that view shows.
     */
    private void setupAppBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mToolbarColor);
        toolbar.setTitleTextColor(mToolbarWidgetColor);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(mToolbarWidgetColor);
        toolbarTitle.setText(mToolbarTitle);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), Util.FONT_MAIN));
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same resource.
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_cross).mutate();
        upArrow.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mShowLoader = false;
    }

    /**
     * Chooses toolbar colors and falls back to the editphoto string when mToolbarTitle is null or
     * empty, then builds the toolbar; onCreate calls this before any handler that writes
     * toolbarTitle.
     */
    @SuppressLint("PrivateResource")
    private void setupViews(@NonNull Intent intent) {
        mToolbarColor = ContextCompat.getColor(this, R.color.colorPrimary);
        mToolbarWidgetColor = ContextCompat.getColor(this, R.color.toolbar_widget);
        mToolbarTitle = !TextUtils.isEmpty(mToolbarTitle) ? mToolbarTitle : getResources().getString(R.string.editphoto);
        setupAppBar();
    }

    /**
     * Starts the save task.
     */
    private void startSave() {
        // saveAndGo does the real work in onPostExecute, on the main thread.
        new saveAndGo().execute();
    }

    /**
     * Looks at every touch before the views do, but only while no mode panel is open. On down it
     * converts the point to rlphoto coordinates and tests the other.StickerView children from the
     * topmost down; the first zone hit decides the action and sets checkTouch. On up with no hit
     * it clears sticker focus. The event then always goes on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (rltext.getVisibility() == View.GONE && rlblur.getVisibility() == View.GONE && llchange.getVisibility() == View.GONE) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checkTouch = false;
                // Util.getRelativeLeft and getRelativeTop give rlphoto's offset, so x and y are in
                // the same coordinates as the sticker zones.
                int x = (int) event.getX() - Util.getRelativeLeft(rlphoto);
                int y = (int) event.getY() - Util.getRelativeTop(rlphoto);
                // Children added later draw on top, so walking from the last child backwards tests
                // the topmost sticker first and stops at the first hit.
                for (int i = rlphoto.getChildCount() - 1; i >= 0; i--) {
                    try {
                        if (rlphoto.getChildAt(i) instanceof app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) {
                            app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView layout = (app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) rlphoto.getChildAt(i);
                            // Delete, controller, edit and flip zones only count on the selected
                            // (focusable) sticker; a hit only sets checkTouch here, leaving the
                            // action to the sticker's own touch handling.
                            if (layout.isInDelete(x, y) && layout.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (layout.isInController(x, y) && layout.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (layout.isInEdit(x, y) && layout.isFocusable()) {
                                checkTouch = true;
                                // Asset stickers never get text, so an empty text here means an
                                // image sticker: its edit zone opens the palette in rvselect to
                                // recolor it instead of opening the text editor.
                                if (layout.getText().equals("")) {
                                    colorAdapter2 = new Color_Adapter2(listColor, this, rvselect.getHeight());
                                    rvselect.setAdapter(colorAdapter2);
                                    colorAdapter2.setOnItemClickListener(new Color_Adapter2.OnRecyclerViewItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, String text) {
                                            for (int i = 0; i < rlphoto.getChildCount(); i++) {
                                                try {
                                                    // The palette recolors only the first child that is
                                                    // both focused and in draw-edit state, and returns
                                                    // after that one.
                                                    if (rlphoto.getChildAt(i) instanceof app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView && ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) rlphoto.getChildAt(i)).isFocusable() && ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) rlphoto.getChildAt(i)).isDrawedit()) {
                                                        ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) rlphoto.getChildAt(i)).changeColor(Color.parseColor(text));
                                                        return;
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // A text sticker's edit zone enters text mode (kindEdit 1):
                                    // the sticker is flagged for editing, the panel and keyboard
                                    // open, and its alignment, outline and style are copied into
                                    // the editor.
                                    toolbarTitle.setText(getResources().getString(R.string.edittext));
                                    kindEdit = 1;
                                    layout.setEdit(true);
                                    menuItemCrop.setIcon(menuItemCropIconDone);
                                    rltext.setVisibility(View.VISIBLE);
                                    rvtext.setVisibility(View.GONE);
                                    edtext.setVisibility(View.VISIBLE);

                                    // Alignment tags use 1 for center, 2 for left and 3 for right,
                                    // matching setAlignText.
                                    ivalign.setTag(layout.getAlign());
                                    edtext.requestFocus();
                                    if (ivalign.getTag().equals(1)) {
                                        afltext.setGravity(Gravity.CENTER);
                                        ivalign.setImageResource(R.drawable.iccentertextalignment);
                                    } else if (ivalign.getTag().equals(2)) {
                                        afltext.setGravity(Gravity.LEFT);
                                        ivalign.setImageResource(R.drawable.icalignleft);
                                    } else if (ivalign.getTag().equals(3)) {
                                        afltext.setGravity(Gravity.RIGHT);
                                        ivalign.setImageResource(R.drawable.icalignright);
                                    }

                                    ivcircle.setTag(layout.getCircle());
                                    if (ivcircle.getTag().equals(0)) {
                                        ivcircle.setImageResource(R.drawable.iccircle);
                                        afltext.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                                    } else if (ivcircle.getTag().equals(1)) {
                                        ivcircle.setImageResource(R.drawable.iccirclepressed);
                                        afltext.setShadowLayer(1.6f, 4, 4, Color.WHITE);
                                    }
                                    // Loads the sticker's stored color, font and text into the
                                    // preview and the edit field.
                                    loadSampleText(layout.getColor(), layout.getFont(), layout.getText());

                                    ((InputMethodManager) getSystemService(
                                            Context.INPUT_METHOD_SERVICE))
                                            .showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;
                            } else if (layout.isInFlip(x, y) && layout.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (layout.getContentRect().contains(x, y)) {
                                checkTouch = true;
                                if (!layout.isFocusable()) {
                                    resetStickersFocus();
                                    layout.setFocusable(true);
                                    layout.bringToFront();
                                }
                                // A second body tap within 300 ms of the first is a double tap and
                                // opens the text editor for text stickers; example: taps at t and
                                // t + 250 ms open it, while a second tap at t + 400 ms just starts
                                // a new first tap.
                                if (firstTouch && System.currentTimeMillis() - timetouch <= 300) {
                                    firstTouch = false;
                                    if (!layout.getText().equals("")) {
                                        toolbarTitle.setText(getResources().getString(R.string.edittext));
                                        kindEdit = 1;
                                        layout.setEdit(true);
                                        menuItemCrop.setIcon(menuItemCropIconDone);
                                        rltext.setVisibility(View.VISIBLE);
                                        rvtext.setVisibility(View.GONE);
                                        edtext.setVisibility(View.VISIBLE);

                                        ivalign.setTag(layout.getAlign());
                                        edtext.requestFocus();
                                        if (ivalign.getTag().equals(1)) {
                                            afltext.setGravity(Gravity.CENTER);
                                            ivalign.setImageResource(R.drawable.iccentertextalignment);
                                        } else if (ivalign.getTag().equals(2)) {
                                            afltext.setGravity(Gravity.LEFT);
                                            ivalign.setImageResource(R.drawable.icalignleft);
                                        } else if (ivalign.getTag().equals(3)) {
                                            afltext.setGravity(Gravity.RIGHT);
                                            ivalign.setImageResource(R.drawable.icalignright);
                                        }

                                        ivcircle.setTag(layout.getCircle());
                                        if (ivcircle.getTag().equals(0)) {
                                            ivcircle.setImageResource(R.drawable.iccircle);
                                            afltext.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                                        } else if (ivcircle.getTag().equals(1)) {
                                            ivcircle.setImageResource(R.drawable.iccirclepressed);
                                            afltext.setShadowLayer(1.6f, 4, 4, Color.WHITE);
                                        }
                                        loadSampleText(layout.getColor(), layout.getFont(), layout.getText());
                                        ((InputMethodManager) getSystemService(
                                                Context.INPUT_METHOD_SERVICE))
                                                .showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                } else {
                                    // Starts the double-tap window for the next tap.
                                    firstTouch = true;
                                    timetouch = System.currentTimeMillis();
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Strip of rvselect across the full screen width, used to tell a tap on the
                // palette apart from a tap elsewhere.
                Rect a = new Rect(0, rvselect.getTop(), widthScreen, rvselect.getTop() + rvselect.getHeight());
                // A miss clears sticker focus, except when the palette is showing and the up lands
                // inside it, so picking a color keeps the sticker selected.
                if (!checkTouch) {
                    if (rvselect.getAdapter() != colorAdapter2) {
                        resetStickersFocus();
                    } else if (!a.contains((int) event.getX(), (int) event.getY())) {
                        resetStickersFocus();
                    }
                }
            }
        }
        // An exception from normal dispatch is turned into "not handled" instead of propagating.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Finds the bounding box of pixels whose alpha is above 0 by reading every pixel, and returns
     * that region as a new bitmap, or null when every pixel is fully transparent. Example: in a
     * 100x100 bitmap that is opaque only for x 10 to 19 and y 30 to 49, the result is 10x20 taken
     * from (10, 30).
     */
    Bitmap cropTransparentBorders(Bitmap srcBmp) {
        int smallX = srcBmp.getWidth(), largeX = -1, smallY = srcBmp.getHeight(), largeY = -1;
        for (int y = 0; y < srcBmp.getHeight(); ++y) {
            for (int x = 0; x < srcBmp.getWidth(); ++x) {
                int alpha = (srcBmp.getPixel(x, y) >> 24) & 0xFF;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < smallX)
                        smallX = x;
                    if (x > largeX)
                        largeX = x;
                    if (y < smallY)
                        smallY = y;
                    if (y > largeY)
                        largeY = y;
                }
            }
        }
        // Nothing was found: the start values were never lowered and the end values stayed -1.
        if (largeX < smallX || largeY < smallY) {
            return null;
        }

        return Bitmap.createBitmap(srcBmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
    }

    /**
     * Handles results from the three screens this activity starts. 205 adds the bitmap left by the
     * text editor as a sticker, whatever the result code. 1023 with OK replaces the full-size
     * photo with the erased bitmap. 1025 with OK passes OK back to the caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 0) {
            if (requestCode == 205) {
                // The text editor hands its bitmap over through a static field, not through the
                // result intent.
                addStickerView(EditiTextEditing_Activity.textbitmap);
            }
        }

        if (resultCode == RESULT_OK && requestCode == 1023) {
            // The erased bitmap replaces bmmain1 and gpuview's image, so later gpuEffect calls
            // render from it; bmmain, which the blur uses, is not changed.
            bmmain1 = Editiimage_Erase_Activity.bitmap1;
            gpuview.setImage(Editiimage_Erase_Activity.bitmap1);
            gpuview.requestRender();

            ivphoto1.setImageBitmap(Editiimage_Erase_Activity.bitmap1);
        } else if (resultCode == RESULT_OK && requestCode == 1025) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Back is ignored while the ad progress overlay is showing; otherwise the default handling
     * runs and the activity finishes.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        if (ll_Ad_Progress.getVisibility() != View.VISIBLE)
        {
            super.onBackPressed();
            finish();

            return;
        }
    }

    /**
     * Sets up the editor. The ad overlay and loading start first, with a three second delay before
     * the overlay hides and the ad is shown. The toolbar is built next. The photo from the
     * intent's data path is loaded twice, and the screen closes with a toast if that fails. Then
     * rlphoto is sized, views and click handlers are wired, the slider is prepared and the frame
     * picker is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editi_activity_edit);
        ll_Ad_Progress = findViewById(R.id.ll_ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);
        loadad();

        // Runs on the main thread after three seconds; the ad appears only if it has finished
        // loading by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_Ad_Progress.setVisibility(View.GONE);
                showFBInterstitial();
            }
        }, 3000);
        Intent intent = getIntent();
        setupViews(intent);
        isNext = false;

        bike_thump = findViewById(R.id.bike_thump);
        ll = findViewById(R.id.ll);
        bikeImage = findViewById(R.id.image_bike);
        bikeLayout = findViewById(R.id.radiobar);
        radioGroup = findViewById(R.id.myradiogrup);
        RadioButton photo_radio = findViewById(R.id.photoradio);
        RadioButton car_radio = findViewById(R.id.carradio);

        //Radiogrup
        radioGroup.setOnCheckedChangeListener(new PhotoCarRadioListener());

        widthScreen = DisplayUtil.getDisplayWidthPixels(this);

        // The intent data must point to a file path: both copies are decoded from that path at up
        // to 1440 by 1440.
        bmmain = BitmapLoader.load(this, new int[]{1440, 1440}, new File(getIntent().getData().getPath()).getAbsolutePath());
        bmmain1 = BitmapLoader.load(this, new int[]{1440, 1440}, new File(getIntent().getData().getPath()).getAbsolutePath());
        if (bmmain == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            return;
        }
        // Only images wider than the screen are shrunk, keeping the ratio: a 1440x1080 photo on a
        // 1080 px screen becomes 1080x810.
        if (bmmain.getWidth() > widthScreen) {
            bmmain = BitmapProcessing.resizeBitmap(bmmain, widthScreen, widthScreen * bmmain.getHeight() / bmmain.getWidth());
        }

        // Both toolbar icons are tinted once here; the handlers swap menuItemCrop between them
        // when modes open and close.
        menuItemCropIconDone = ContextCompat.getDrawable(this, R.drawable.ic_done);
        menuItemCropIconDone.mutate();
        menuItemCropIconDone.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        menuItemCropIconSave = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_save);
        menuItemCropIconSave.mutate();
        menuItemCropIconSave.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);

        rlphoto = findViewById(R.id.rlphoto);
        // rlphoto is forced to a centered square as wide as the screen, which also bounds what
        // savePhoto captures.
        RelativeLayout.LayoutParams rlPhotoLP = new RelativeLayout.LayoutParams(widthScreen, widthScreen);
        rlPhotoLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlphoto.setLayoutParams(rlPhotoLP);
        gpuview = findViewById(R.id.gpuview);
        gpuview.setImage(bmmain);

        ivphoto = findViewById(R.id.ivphoto);
        ivphoto1 = findViewById(R.id.ivphoto1);
        ivphoto1.setImageBitmap(this.bmmain);
        // The filtered photo can be moved and scaled by touch; PhotoCarRadioListener later swaps
        // this listener.
        ivphoto1.setOnTouchListener(new MultiTouchListener(new EditiImageEditActivityClosure(this)));
        // The blur mask is loaded at up to 300 px and stretched to two fifths of the screen width:
        // 432 px on a 1080 px screen.
        bmmask = BitmapLoader.loadFromResource(this, new int[]{300, 300}, R.drawable.mask);
        int wid_bmask = widthScreen * 2 / 5;
        bmmask = BitmapProcessing.resizeBitmap(bmmask, wid_bmask, wid_bmask);
        // Starts true so that the first blur touch is allowed to start a task.
        blurFinished = true;

        rvselect = findViewById(R.id.rvselect);
        ivframe = findViewById(R.id.ivframe);
        // The first frame asset is shown by default before any frame is picked.
        ivframe.setImageBitmap(BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, "backgrounds/overlay_00001.jpg"));
        rvselect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // Tapping empty space in rlphoto takes the current imported sticker out of edit mode.
        rlphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
            }
        });

        icframe = findViewById(R.id.icframe);
        // Each tool click tints its own icon with custom_main and every other tool icon white, so
        // one icon appears active. This one shows rvselect, hides the overlay panel and lists
        // frames.
        icframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icframe.setColorFilter(getResources().getColor(R.color.custom_main));
                // bike, ivalign, ivblur and the ivchange views are assigned further down in
                // onCreate; this works because clicks can only arrive after onCreate has finished.
                bike.setColorFilter(getResources().getColor(R.color.white));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                rvselect.setVisibility(View.VISIBLE);
                bike_thump.setVisibility(View.GONE);
                toolbarTitle.setText(getResources().getString(R.string.frames));
                loadFrame();
            }
        });

        bike = findViewById(R.id.bike);
        // Shows the overlay thumbnail panel instead of rvselect; picking a thumbnail is handled by
        // setbike.
        bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bike.setColorFilter(getResources().getColor(R.color.custom_main));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                rvselect.setVisibility(View.GONE);

                bike_thump.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
            }
        });



        icadjust = findViewById(R.id.icadjust);
        // Enters adjustment mode (kindEdit 3) on exposure (type 1): the slider and sub-tools
        // appear, the toolbar item becomes done and the main tools are disabled until the mode is
        // saved or cancelled.
        icadjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icadjust.setColorFilter(getResources().getColor(R.color.custom_main));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                kindEdit = 3;
                type = 1;
                setTextSlider(exposure);

                setChange();
                llchange.setVisibility(View.VISIBLE);
                rlslider.setVisibility(View.VISIBLE);

                bike_thump.setVisibility(View.GONE);
                menuItemCrop.setIcon(menuItemCropIconDone);

                clickable(false);

            }
        });

        iceffect = findViewById(R.id.iceffect);
        // Switches to the effect picker with type 0 and loads the effect thumbnails into rvselect.
        iceffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.custom_main));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                type = 0;

                toolbarTitle.setText(getResources().getString(R.string.effects));
                rvselect.setVisibility(View.VISIBLE);

                bike_thump.setVisibility(View.GONE);
                loadEffect();
            }
        });

        icsnap = findViewById(R.id.icsnap);
        // Opens the drawable sticker dialog; the stickers asset folder used by loadSnap is not
        // involved here.
        icsnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icsnap.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                toolbarTitle.setText(getResources().getString(R.string.stickers));
                bike_thump.setVisibility(View.GONE);
                showStickerDialog();
            }
        });

        icabc = findViewById(R.id.icabc);
        // Lists the caption assets from the texts folder in rvselect.
        icabc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icabc.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                toolbarTitle.setText(getResources().getString(R.string.captions));
                bike_thump.setVisibility(View.GONE);
                rvselect.setVisibility(View.VISIBLE);
                loadABC();
            }
        });

        ictext = findViewById(R.id.ictext);
        // Opens the text editor screen with request code 205; onActivityResult adds its bitmap as
        // a sticker.
        ictext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ictext.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));


                bike_thump.setVisibility(View.GONE);
                startActivityForResult(new Intent(EditiImage_EditActivity.this, EditiTextEditing_Activity.class), 205);
            }
        });

        icblur = findViewById(R.id.icblur);
        // Renders the current filtered image, trims its fully transparent border and hands it to
        // the erase screen through a static field, with request code 1023. If the image is fully
        // transparent the static field is null.
        icblur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icblur.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                Editiimage_Erase_Activity.bitmap1 = gpuview.getGPUImage().getBitmapWithFilterApplied();
                Editiimage_Erase_Activity.bitmap1 = cropTransparentBorders(Editiimage_Erase_Activity.bitmap1);
                startActivityForResult(new Intent(EditiImage_EditActivity.this, Editiimage_Erase_Activity.class)
                        .putExtra("fromEdit", true), 1023);
            }
        });
        rltext = findViewById(R.id.rltext);
        rvtext = findViewById(R.id.rvtext);
        afltext = findViewById(R.id.afltext);
        edtext = findViewById(R.id.edtext);
        ImageView ivchangetext = findViewById(R.id.ivchangetext);
        // Shows the edit field instead of the font or color list and opens the keyboard for it.
        ivchangetext.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) EditiImage_EditActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edtext, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        Typeface typefaceSansation = Typeface.createFromAsset(this.getAssets(), "Sansation-Bold.ttf");
        edtext.setTypeface(typefaceSansation);
        edtext.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Every keystroke is copied into the preview text view, which is the view rendered to
            // a bitmap when the text is confirmed.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                afltext.setText(charSequence.toString());
            }
        });
        ImageView ivchangefont = findViewById(R.id.ivchangefont);
        // Replaces the edit field with the font list and hides the keyboard; loadFont lists the
        // fonts folder again on each click.
        ivchangefont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();
                rvtext.setLayoutManager(new LinearLayoutManager(EditiImage_EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
                loadFont();
            }
        });
        ImageView ivchangecolor = findViewById(R.id.ivchangecolor);
        // Replaces the edit field with the color list; a color tap changes only the preview color
        // and colorsample.
        ivchangecolor.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();
                rvtext.setLayoutManager(new LinearLayoutManager(EditiImage_EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
                Color_Adapter rvAdapter = new Color_Adapter(listColor, EditiImage_EditActivity.this);
                rvtext.setAdapter(rvAdapter);
                rvAdapter.setOnItemClickListener(new Color_Adapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, String text) {
                        loadSampleText(text, "", "");
                    }
                });
            }
        });


        ivalign = findViewById(R.id.ivalign);
        // Tints its own icon and then steps the preview alignment to the next value.
        ivalign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivalign.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                setAlignText();
            }
        });

        ivcircle = findViewById(R.id.ivcircle);
        // Tints its own icon and toggles the preview's white outline.
        ivcircle.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ivcircle.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                setCircleText();

            }
        });

        rlblur = findViewById(R.id.rlblur);
        ivblur = findViewById(R.id.ivblur);
        // Every touch event on the blur preview, including moves, records the point and asks for a
        // blur. Returning true keeps the move events coming, and refreshImageView drops requests
        // while a blur is still running.
        ivblur.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ivblur.setColorFilter(getResources().getColor(R.color.custom_main));
                lastTouchedPositionX = (int) event.getX();
                lastTouchedPositionY = (int) event.getY();
                refreshImageView();
                return true;
            }
        });

        ivchangeexposure = findViewById(R.id.ivchangeexposure);
        ivchangecontrast = findViewById(R.id.ivchangecontrast);
        ivchangesharpen = findViewById(R.id.ivchangesharpen);
        ivchangetemperature = findViewById(R.id.ivchangetemperature);
        ivchangehighlight = findViewById(R.id.ivchangehighlight);
        ivchangeshadow = findViewById(R.id.ivchangeshadow);
        ivchangevignette = findViewById(R.id.ivchangevignette);

        llcontrol = findViewById(R.id.llcontrol);
        llchange = findViewById(R.id.llchange);
        rlslider = findViewById(R.id.rlslider);
        sbslider = findViewById(R.id.sbslider);
        tvslider = findViewById(R.id.tvslider);

        // Needs sbslider, rlslider and tvslider, found just above, and widthScreen, set earlier in
        // onCreate.
        loadPointforSlider();
        // Each sub-tool sets type to choose the field the slider edits (1 exposure, 2 contrast, 3
        // sharpen, 4 highlight, 5 shadow, 6 temperature, 7 vignette), moves the slider to that
        // field's current value and updates the title.
        ivchangeexposure.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));

                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                type = 1;
                setTextSlider(exposure);
                setChange();
            }
        });
        // type 2 points the slider at contrast and loads its current value.
        ivchangecontrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));

                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                type = 2;
                setTextSlider(contrast);
                setChange();
            }
        });

        // type 3 points the slider at sharpen.
        ivchangesharpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));


                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                type = 3;
                setTextSlider(sharpen);
                setChange();
            }
        });

        // type 4 points the slider at highlight.
        ivchangehighlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));


                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                type = 4;
                setTextSlider(highlight);
                setChange();
            }
        });

        // type 5 points the slider at shadow.
        ivchangeshadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));

                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                type = 5;
                setTextSlider(shadow);
                setChange();
            }
        });

        // type 6 points the slider at temperature, whose label is shown minus 6.
        ivchangetemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));

                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangevignette.setColorFilter(getResources().getColor(R.color.white));

                type = 6;
                setTextSlider(temperature);
                setChange();
            }
        });

        // type 7 points the slider at vignette.
        ivchangevignette.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivchangevignette.setColorFilter(getResources().getColor(R.color.custom_main));
                icadjust.setColorFilter(getResources().getColor(R.color.white));
                bike.setColorFilter(getResources().getColor(R.color.white));
                icframe.setColorFilter(getResources().getColor(R.color.white));
                iceffect.setColorFilter(getResources().getColor(R.color.white));
                icsnap.setColorFilter(getResources().getColor(R.color.white));
                icabc.setColorFilter(getResources().getColor(R.color.white));
                ictext.setColorFilter(getResources().getColor(R.color.white));
                icblur.setColorFilter(getResources().getColor(R.color.white));
                ivalign.setColorFilter(getResources().getColor(R.color.white));
                ivcircle.setColorFilter(getResources().getColor(R.color.white));
                ivblur.setColorFilter(getResources().getColor(R.color.white));

                ivchangeexposure.setColorFilter(getResources().getColor(R.color.white));
                ivchangecontrast.setColorFilter(getResources().getColor(R.color.white));
                ivchangesharpen.setColorFilter(getResources().getColor(R.color.white));
                ivchangehighlight.setColorFilter(getResources().getColor(R.color.white));
                ivchangeshadow.setColorFilter(getResources().getColor(R.color.white));
                ivchangetemperature.setColorFilter(getResources().getColor(R.color.white));
                type = 7;
                setTextSlider(vignette);
                setChange();
            }
        });

        // Frames are the list shown in rvselect when the screen opens.
        loadFrame();
    }

    /**
     * Inflates the menu and keeps its save item in menuItemCrop, starting with the save icon.
     */
    @Override
    @SuppressLint({"WrongConstant", "PrivateResource"})
    public boolean onCreateOptionsMenu(Menu item) {
        getMenuInflater().inflate(R.menu.menu_activity, item);
        menuItemCrop = item.findItem(R.id.menu_save);
        menuItemCrop.setIcon(menuItemCropIconSave);
        return true;
    }

    /**
     * Routes the back key by mode. In mode 0 the screen finishes. In text, blur and adjustment
     * modes the mode is closed, with adjustments reverted to the pre* values and re-rendered, and
     * the method returns false without calling super, so the default back handling that would end
     * the activity does not start.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.kindEdit == 0) {
                this.isNext = false;
                finish();
            } else if (this.kindEdit == 1) {
                // Clears the edit flag so the abandoned edit is not applied to that sticker by a
                // later confirm.
                resetEditSticker();
                this.kindEdit = 0;
                this.rltext.setVisibility(View.GONE);
                this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                this.menuItemCrop.setIcon(this.menuItemCropIconSave);
                return false;
            } else if (this.kindEdit == 2) {
                this.kindEdit = 0;
                this.rlblur.setVisibility(View.GONE);
                this.ivblur.setVisibility(View.GONE);
                this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                this.menuItemCrop.setIcon(this.menuItemCropIconSave);
                return false;
            } else if (this.kindEdit == 3) {
                // Discard the adjustments and restore the last saved values
                this.exposure = this.preexposure;
                this.contrast = this.precontrast;
                this.highlight = this.prehighlight;
                this.shadow = this.preshadow;
                this.sharpen = this.presharpen;
                this.temperature = this.pretemperature;
                this.vignette = this.prevignette;
                gpuEffect();
                this.kindEdit = 0;
                this.type = 0;
                this.llcontrol.setVisibility(View.VISIBLE);
                this.rvselect.setVisibility(View.VISIBLE);
                this.llchange.setVisibility(View.GONE);
                this.rlslider.setVisibility(View.GONE);
                this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                this.menuItemCrop.setIcon(this.menuItemCropIconSave);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the toolbar item and the home button by mode. Mode 0 saves or exits. Mode 1 confirms
     * or drops the text edit. Mode 2 applies the blurred bitmap on save. Mode 3 commits the
     * adjustments on save and reverts them otherwise. Every mode returns to 0 and gets the save
     * icon back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (this.kindEdit == 0) {
            if (item.getItemId() == R.id.menu_save) {
                this.isNext = true;
                clickSave();
            } else if (item.getItemId() == android.R.id.home) {
                this.isNext = false;
                finish();
            }
        } else if (this.kindEdit == 1) {
            if (item.getItemId() == R.id.menu_save) {
                // Empty text adds or updates nothing, but the text panel is still closed below.
                this.textsample = this.afltext.getText().toString();
                if (!this.textsample.equals("")) {
                    this.afltext.setDrawingCacheEnabled(true);
                    this.afltext.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    // The preview is rendered through its drawing cache and a bitmap is created
                    // from it before the cache is turned off.
                    Bitmap mBitmaptext = Bitmap.createBitmap(this.afltext.getDrawingCache());
                    this.afltext.setDrawingCacheEnabled(false);
                    // Update the text sticker being edited, or add a new one if none is
                    boolean stickerisEdit = false;
                    // The first other.StickerView flagged with isEdit is the one opened from
                    // dispatchTouchEvent; it gets the new text, style and bitmap, and the loop
                    // stops there.
                    for (int i2 = 0; i2 < this.rlphoto.getChildCount(); i2++) {
                        try {
                            if ((this.rlphoto.getChildAt(i2) instanceof app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView)
                                    && ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).isEdit()) {
                                stickerisEdit = true;
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setEdit(false);
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setText(this.textsample);
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setColor(this.colorsample);
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setFont(this.fontsample);
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setAlign((Integer) this.ivalign.getTag());
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setCircle((Integer) this.ivcircle.getTag());
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setWaterMark(mBitmaptext, false);
                                break;
                            }
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());
                        }
                    }
                    // No sticker was being edited, so the text came from a fresh edit and becomes
                    // a new text sticker.
                    if (!stickerisEdit) {
                        addText(mBitmaptext);
                    }
                }
            } else if (item.getItemId() == android.R.id.home) {
                resetEditSticker();
            }
            this.rltext.setVisibility(View.GONE);
            this.kindEdit = 0;
            this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
            closeKeyboard();
        } else if (this.kindEdit == 2) {
            if (item.getItemId() == R.id.menu_save) {
                // On save in blur mode, the blurred bitmap replaces the image in both gpuview and
                // ivphoto1.
                gpuview.setImage(this.bmblur);
                ivphoto1.setImageBitmap(this.bmblur);
            }
            this.rlblur.setVisibility(View.GONE);
            this.ivblur.setVisibility(View.GONE);
            this.kindEdit = 0;
            this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
        } else if (this.kindEdit == 3) {
            if (item.getItemId() == R.id.menu_save) {
                // Saving makes the live adjustment values the new point that a later cancel
                // returns to.
                this.preexposure = this.exposure;
                this.precontrast = this.contrast;
                this.prehighlight = this.highlight;
                this.preshadow = this.shadow;
                this.presharpen = this.sharpen;
                this.pretemperature = this.temperature;
                this.prevignette = this.vignette;
            } else {
                // Any other item cancels: the committed values come back and the picture is
                // re-rendered with them.
                this.exposure = this.preexposure;
                this.contrast = this.precontrast;
                this.highlight = this.prehighlight;
                this.shadow = this.preshadow;
                this.sharpen = this.presharpen;
                this.temperature = this.pretemperature;
                this.vignette = this.prevignette;
                gpuEffect();
            }
            this.llcontrol.setVisibility(View.VISIBLE);
            this.rvselect.setVisibility(View.VISIBLE);
            this.llchange.setVisibility(View.GONE);
            this.rlslider.setVisibility(View.GONE);
            this.kindEdit = 0;
            this.type = 0;
            this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
        }
        this.menuItemCrop.setIcon(this.menuItemCropIconSave);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only request 102, the storage request from clickSave, is handled here: if granted, saving
     * starts again; if denied, nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != 102) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            clickSave();
        }
    }

    /**
     * Maps the tapped thumbnail's view id to its overlay drawable, shows the overlay layout and
     * sets BIKE. The ids do not map in number order (bike10 shows tm_b9, bike16 shows tm_b12), and
     * unknown ids are ignored.
     */
    public void setbike(View v) {
        switch (v.getId()) {
            case R.id.bike1:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b1);
                return;
            case R.id.bike10:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b9);
                return;
            case R.id.bike11:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b10);
                return;
            case R.id.bike12:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b11);
                return;
            case R.id.bike16:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b12);
                return;
            case R.id.bike17:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b13);
                return;
            case R.id.bike2:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b2);
                return;
            case R.id.bike22:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b14);
                return;
            case R.id.bike23:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b15);
                return;
            case R.id.bike24:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b16);
                return;
            case R.id.bike25:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b17);
                return;
            case R.id.bike27:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b18);
                return;
            case R.id.bike3:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b3);
                return;
            case R.id.bike31:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b19);
                return;
            case R.id.bike4:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b4);
                return;
            case R.id.bike6:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b5);
                return;
            case R.id.bike7:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b6);
                return;
            case R.id.bike8:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b7);
                return;
            case R.id.bike9:
                this.BIKE = true;
                this.bikeLayout.setVisibility(View.VISIBLE);
                this.bikeImage.setImageResource(R.drawable.tm_b8);
                return;
            default:
                return;
        }
    }

    /**
     * Shows the interstitial only if it is non-null and already loaded; otherwise nothing happens
     * and nothing is tried again.
     */
    public void showFBInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Opens a translucent dialog with seven sticker tabs. Lists 2 to 7 are filled first and list 1
     * is filled and shown initially. A tab click refills its list, highlights its bar, gives the
     * grid a new adapter and rebinds the item click to that list. A picked sticker is added with
     * addStickerView and the dialog closes.
     */
    public void showStickerDialog() {
        setArraylistForSticker2();
        setArraylistForSticker3();
        setArraylistForSticker4();
        setArraylistForSticker5();
        setArraylistForSticker6();
        setArraylistForSticker7();
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.editi_sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        final LinearLayout ll_sticker1 = dialog.findViewById(R.id.ll_sticker1);
        final LinearLayout ll_sticker2 = dialog.findViewById(R.id.ll_sticker2);
        final LinearLayout ll_sticker3 = dialog.findViewById(R.id.ll_sticker3);
        final LinearLayout ll_sticker4 = dialog.findViewById(R.id.ll_sticker4);
        final LinearLayout ll_sticker5 = dialog.findViewById(R.id.ll_sticker5);
        final LinearLayout ll_sticker6 = dialog.findViewById(R.id.ll_sticker6);
        final LinearLayout ll_sticker7 = dialog.findViewById(R.id.ll_sticker7);
        final LinearLayout bottom1 = dialog.findViewById(R.id.ll_bootom_1);
        final LinearLayout bottom2 = dialog.findViewById(R.id.ll_bootom_2);
        final LinearLayout bottom3 = dialog.findViewById(R.id.ll_bootom_3);
        final LinearLayout bottom4 = dialog.findViewById(R.id.ll_bootom_4);
        final LinearLayout bottom5 = dialog.findViewById(R.id.ll_bootom_5);
        final LinearLayout bottom6 = dialog.findViewById(R.id.ll_bootom_6);
        final LinearLayout bottom7 = dialog.findViewById(R.id.ll_bootom_7);

        final ImageView back_dialog = dialog.findViewById(R.id.back_dialog);
        back_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setArraylistForSticker1();
        bottom1.setBackgroundColor(getResources().getColor(R.color.custom_main));
        bottom2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        bottom3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        bottom4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        bottom5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        bottom6.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        bottom7.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The grid starts on the first tab, matching the highlighted first bar.
        this.stickerAdapter = new Sticker_Adapter(this, this.stickerList1);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Sansation-Bold.ttf");
        TextView tvsticker = dialog.findViewById(R.id.textstixker);
        tvsticker.setTypeface(typeface);
        GridView gridView = dialog.findViewById(R.id.gridStickerList);
        gridView.setAdapter(this.stickerAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The grid position is used directly as the index into stickerList1.
                addStickerView(stickerList1.get(i));
                dialog.dismiss();
            }
        });
        // The first tab is set up the same way as the initial state, so returning to it shows list
        // 1 again.
        ll_sticker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setArraylistForSticker1();
                bottom1.setBackgroundColor(getResources().getColor(R.color.custom_main));
                bottom2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom6.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom7.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                stickerAdapter = new Sticker_Adapter(EditiImage_EditActivity.this, stickerList1);
                GridView gridView = dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        addStickerView(stickerList1.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
        // Second tab: highlights bar 2 and binds the grid and its clicks to stickerList2.
        ll_sticker2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setArraylistForSticker2();
                bottom1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom2.setBackgroundColor(getResources().getColor(R.color.custom_main));
                bottom3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom6.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom7.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                stickerAdapter = new Sticker_Adapter(EditiImage_EditActivity.this, stickerList2);
                GridView gridView = dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        addStickerView(stickerList2.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
        // Third tab: highlights bar 3 and binds the grid and its clicks to stickerList3.
        ll_sticker3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setArraylistForSticker3();
                bottom1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom3.setBackgroundColor(getResources().getColor(R.color.custom_main));
                bottom4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom6.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom7.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                stickerAdapter = new Sticker_Adapter(EditiImage_EditActivity.this, stickerList3);
                GridView gridView = dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        addStickerView(stickerList3.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
        // Fourth tab: highlights bar 4 and binds the grid and its clicks to stickerList4.
        ll_sticker4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setArraylistForSticker4();
                bottom1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom4.setBackgroundColor(getResources().getColor(R.color.custom_main));
                bottom5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom6.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom7.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                stickerAdapter = new Sticker_Adapter(EditiImage_EditActivity.this, stickerList4);
                GridView gridView = dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        addStickerView(stickerList4.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
        // Fifth tab: highlights bar 5 and binds the grid and its clicks to stickerList5.
        ll_sticker5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setArraylistForSticker5();
                bottom1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom5.setBackgroundColor(getResources().getColor(R.color.custom_main));
                bottom6.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom7.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                stickerAdapter = new Sticker_Adapter(EditiImage_EditActivity.this, stickerList5);
                GridView gridView = dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        addStickerView(stickerList5.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
        // Sixth tab: highlights bar 6 and binds the grid and its clicks to stickerList6.
        ll_sticker6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setArraylistForSticker6();
                bottom1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom6.setBackgroundColor(getResources().getColor(R.color.custom_main));
                bottom7.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                stickerAdapter = new Sticker_Adapter(EditiImage_EditActivity.this, stickerList6);
                GridView gridView = dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        addStickerView(stickerList6.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
        // Seventh tab: highlights bar 7 and binds the grid and its clicks to stickerList7.
        ll_sticker7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setArraylistForSticker7();
                bottom1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom6.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bottom7.setBackgroundColor(getResources().getColor(R.color.custom_main));
                stickerAdapter = new Sticker_Adapter(EditiImage_EditActivity.this, stickerList7);
                GridView gridView = dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        addStickerView(stickerList7.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    // Moves the touch handler to whichever image the radio group selects
    class PhotoCarRadioListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Gives the touch handler to only one of the two images at a time: the photo radio moves
         * the filtered photo, the car radio moves the overlay image. The other view's listener is
         * cleared first. Choosing the photo replaces the MultiTouchListener set in onCreate.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            if (checkedId == R.id.photoradio) {
                bikeImage.setOnTouchListener(null);
                ivphoto1.setOnTouchListener(new FrontOnMultitouch());

            } else if (checkedId == R.id.carradio) {
                ivphoto1.setOnTouchListener(null);
                bikeImage.setOnTouchListener(new FrontOnMultitouch());
            }
        }
    }

    /**
     * Adds a bitmap, such as the one returned by the text editor, as an imported StickerView. The
     * list and current-edit handling match the drawable overload: it is appended to mStickers,
     * drawn on top and put in edit mode.
     */
    private void addStickerView(Bitmap bitmap) {
        StickerView sticker = new StickerView(this);

        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mStickers.remove(sticker);
                rlphoto.removeView(sticker);
            }

            @Override
            public void onEdit(StickerView sticker) {
                // mCurrentView was set by setCurrentEdit when this sticker was added, so it is not
                // null here.
                mCurrentView.setInEdit(false);
                mCurrentView = sticker;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView sticker) {
                int position = mStickers.indexOf(sticker);
                if (position != mStickers.size() - 1) {
                    // Moves the raised sticker to the end of mStickers unless it is already last.
                    mStickers.add(mStickers.size(), mStickers.remove(position));
                }
            }
        });
        rlphoto.addView(sticker, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        mStickers.add(sticker);
        setCurrentEdit(sticker);
    }

    /**
     * The background step only returns an empty string. savePhoto runs in onPostExecute, on the
     * main thread, where rlphoto's drawing cache is read. On success the share screen opens with
     * the path as data and this activity finishes; on failure a toast is shown.
     */
    class saveAndGo extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            mShowLoader = true;
        }

        @Override
        protected String doInBackground(Void... params) {
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            savePath = savePhoto();

            mShowLoader = false;
            // savePhoto returns "" on every failure path, so an empty path is the only failure
            // signal checked.
            if ((savePath).equals("")) {
                Toast.makeText(EditiImage_EditActivity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(EditiImage_EditActivity.this,
                        EditiShare_SaveActivity.class);
                intent.setData(Uri.parse(savePath));
                startActivityForResult(intent, 1025);
                finish();
            }
        }
    }

    /**
     * Builds a picture that is blurred everywhere except a round area taken from the mask at
     * maskPos. The unblurred photo is cut through the mask, the whole photo is blurred into
     * bmblur, and the cut-out is drawn back at the same offset. The result goes to the blur
     * preview.
     */
    class BlurTask extends AsyncTask<Void, Void, Bitmap> {
        private int maskPosX;
        private int maskPosY;

        public BlurTask(int maskPosX, int maskPosY) {
            this.maskPosX = maskPosX;
            this.maskPosY = maskPosY;
        }

        @Override
        protected void onPreExecute() {
            // Clearing the flag makes refreshImageView ignore touches until this task has
            // finished.
            blurFinished = false;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                Bitmap maskedPhoto =
                        BitmapProcessing.applyMask(bmmain, bmmask, maskPosX, maskPosY);
                // NativeStackBlur is called with radius 8, and the result is kept in bmblur, which
                // the blur save in onOptionsItemSelected applies.
                bmblur = NativeStackBlur.process(bmmain, 8);
                Canvas canvas = new Canvas(bmblur);
                canvas.drawBitmap(maskedPhoto, this.maskPosX, this.maskPosY, new Paint());
                // The masked copy has already been drawn onto bmblur, so its memory is released at
                // once.
                maskedPhoto.recycle();
                return bmblur;
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the preview gets null, and onPostExecute still sets blurFinished so
                // later touches can start a new task.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            ivblur.setImageBitmap(result);
            // Allows the next touch to start a new blur.
            blurFinished = true;
        }
    }

    private void addover(String savePath) {

    }
}

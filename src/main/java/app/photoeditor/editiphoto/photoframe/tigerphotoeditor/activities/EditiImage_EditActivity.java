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

// Photo editing screen: stickers, snaps, text and frames over the photo, plus the GPU filter adjustments.
@SuppressLint("WrongConstant")
public class EditiImage_EditActivity extends Editi_BaseActivity {


    private final String TAG = Editi_MyCreationActivity.class.getSimpleName();
    private int center;
    private String[] listItem;
    private Gallery_Adapter galleryAdapter;
    private Sticker_Adapter stickerAdapter;
    private Effect_Adapter effectAdapter;
    private RecyclerView rvselect;
    private ImageView ivphoto, ivframe, ivphoto1,icframe, iceffect, icsnap, ictext, icadjust, icabc, icblur;
    private ImageView ivchangecontrast, ivchangeexposure, ivchangehighlight, ivchangeshadow, ivchangesharpen, ivchangetemperature, ivchangevignette;
    private LinearLayout llcontrol,llchange;
    private RelativeLayout ll_Ad_Progress;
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
    private Bitmap bmmain, bmblur, bmmask, bmmain1;
    private int widthScreen, dis;
    private long timetouch;
    private int contrast = 0, exposure = 6, highlight = 0, shadow = 0, sharpen = 0, temperature = 6, vignette = 0, type = 0, lastTouchedPositionX, lastTouchedPositionY;
    private int precontrast = 0, preexposure = 6, prehighlight = 0, preshadow = 0, presharpen = 0, pretemperature = 6, prevignette = 0;

    /**
     * global variable for show loading
     */
    private boolean mShowLoader = true;

    /**
     * global variable for knowing that the blur is finished
     */
    private boolean blurFinished;
    private String savePath;

    private String filter = "thumb_effect_00001";
    private ArrayList<Integer> stickerList1 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList2 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList3 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList4 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList5 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList6 = new ArrayList<Integer>();
    private ArrayList<Integer> stickerList7 = new ArrayList<Integer>();
    private String[] listfont;

    private boolean isNext, firstTouch = false;
    private RelativeLayout bike_thump;

    private ImageView bike;
    private int wthumb;
    private String colorsample, fontsample, textsample;
    private int kindEdit = 0;
    private Color_Adapter2 colorAdapter2;

    // photo edit.
    private GPUImageView gpuview;

    private String[] listColor = new String[]{"#ffffff", "#000000", "#e60012", "#499157", "#f44444", "#d38f23"
            , "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55"
            , "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00",
    };

    private boolean checkTouch;

    private InterstitialAd interstitialAd;
    RelativeLayout bikeLayout;

    ImageView bikeImage;
    RadioGroup radioGroup;

    StickerView mCurrentView;
    private ArrayList<View> mStickers = new ArrayList<>();
    private Boolean BIKE = Boolean.FALSE;

    private int mToolBarHeight;
    private int mToolbarColor;
    private String mToolbarTitle;
    private int mToolbarWidgetColor;
    private MenuItem menuItemCrop;
    private Drawable menuItemCropIconDone;
    private Drawable menuItemCropIconSave;
    private TextView toolbarTitle;

    private void addABC(String path) {
        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView watermarkView = new app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView(this, true);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RLParams.addRule(0x00000008, R.id.image);
        RLParams.addRule(0x00000006, R.id.image);
        rlphoto.addView(watermarkView, RLParams);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, path.replace("thumb_", ""));
        Bitmap bmlogo;
        if (bm.getWidth() >= bm.getHeight()) {
            bmlogo = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, bm.getHeight() * (widthScreen / 2) / bm.getWidth());
        } else {
            bmlogo = BitmapProcessing.resizeBitmap(bm, bm.getWidth() * (widthScreen / 2) / bm.getHeight(), widthScreen / 2);
        }
        watermarkView.setWaterMark(bmlogo, true);
        watermarkView.setTag(path);
    }

    private void addImageGallery(String filepath) {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DATA, filepath);
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    private void addFrame(String path) {
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, path);
        ivframe.setImageBitmap(bm);
    }

    private void addSnap(String path) {
        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView watermarkView = new app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView(this, false);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RLParams.addRule(0x00000008, R.id.image);
        RLParams.addRule(0x00000006, R.id.image);
        rlphoto.addView(watermarkView, RLParams);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{512, 512}, path);
        Bitmap bmlogo;
        if (bm.getWidth() >= bm.getHeight()) {
            bmlogo = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, bm.getHeight() * (widthScreen / 2) / bm.getWidth());
        } else {
            bmlogo = BitmapProcessing.resizeBitmap(bm, bm.getWidth() * (widthScreen / 2) / bm.getHeight(), widthScreen / 2);
        }
        watermarkView.setWaterMark(bmlogo, true);
        watermarkView.setTag(path);
    }

    private void addStickerItem(String path) {
        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView watermarkView = new app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView(this, false);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RLParams.addRule(0x00000008, R.id.image);
        RLParams.addRule(0x00000006, R.id.image);
        rlphoto.addView(watermarkView, RLParams);
        Bitmap bm = BitmapLoader.loadFromAsset(this, new int[]{720, 720}, path.replace("thumb_", ""));
        Bitmap bmlogo;
        if (bm.getWidth() >= bm.getHeight()) {
            bmlogo = BitmapProcessing.resizeBitmap(bm, widthScreen / 2, bm.getHeight() * (widthScreen / 2) / bm.getWidth());
        } else {
            bmlogo = BitmapProcessing.resizeBitmap(bm, bm.getWidth() * (widthScreen / 2) / bm.getHeight(), widthScreen / 2);
        }
        watermarkView.setWaterMark(bmlogo, true);
        watermarkView.setTag(path);
    }

    private void addStickerView(int drawableResId) {

        final StickerView imageView = new StickerView(this);
        imageView.setImageResource(drawableResId);
        imageView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mStickers.remove(imageView);
                rlphoto.removeView(imageView);
            }

            @Override
            public void onEdit(final StickerView stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mStickers.indexOf(stickerView);
                if (position == mStickers.size() - 1) {
                    return;
                }
                app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView sticker = (app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) mStickers.remove(position);
                mStickers.add(mStickers.size(), sticker);
            }
        });
        rlphoto.addView(imageView, new RelativeLayout.LayoutParams(-1, -1));
        mStickers.add(imageView);

        setCurrentEdit(imageView);
    }

    private void addText(Bitmap bmlogo) {

        app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView watermarkView = new app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView(this, true);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RLParams.addRule(0x00000008, R.id.image);
        RLParams.addRule(0x00000006, R.id.image);
        rlphoto.addView(watermarkView, RLParams);

        watermarkView.setWaterMark(bmlogo, true);
        watermarkView.setTag("text");
        watermarkView.setColor(colorsample);
        watermarkView.setFont(fontsample);
        watermarkView.setText(textsample);
        watermarkView.setAlign((Integer) ivalign.getTag());
        watermarkView.setCircle((Integer) ivcircle.getTag());


    }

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
            showInterstitial8();

        }

    }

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

    private void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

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

    private void gpuEffect() {

        Boolean check = false;
        try {

            GPUImageFilterGroup switchFilter = new GPUImageFilterGroup();

            if (exposure != 6) {
                GPUImageGammaFilter gpuFilter = new GPUImageGammaFilter();
                float f = 2.0f - (((float) (exposure - 6)) * 0.1f + 1.0f);
                gpuFilter.setGamma(f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }
            if (contrast != 0) {
                GPUImageContrastFilter gpuFilter = new GPUImageContrastFilter();
                gpuFilter.setContrast(1 + ((float) contrast) * 0.1f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }

            if (sharpen != 0) {
                GPUImageSharpenFilter gpuFilter = new GPUImageSharpenFilter();
                gpuFilter.setSharpness(((float) sharpen) * 0.1f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }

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
                GPUImageVignetteFilter gpuFilter = new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 1f - ((float) vignette) * 0.01f);
                switchFilter.addFilter(gpuFilter);
                check = true;
            }

            if (!filter.contains("thumb_effect_00001")) {
                GPUImageLookupFilter gpuFilter = new GPUImageLookupFilter();
                gpuFilter.setBitmap(BitmapLoader.loadFromAsset(this, new int[]{512, 512}, filter.replace("thumb_", "").replace("jpg", "png")));
                switchFilter.addFilter(gpuFilter);
                check = true;

            }

            if (check) {

                gpuview.setFilter(switchFilter);
                gpuview.requestRender();
                ivphoto1.setImageBitmap(gpuview.getGPUImage().getBitmapWithFilterApplied(bmmain1));

            } else {
                gpuview.setFilter(new NoneFilter());
                gpuview.requestRender();
                ivphoto1.setImageBitmap(gpuview.getGPUImage().getBitmapWithFilterApplied(bmmain1));
            }

        } catch (Exception e) {

        }

    }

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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                rvselect.getViewTreeObserver().removeOnGlobalLayoutListener(
                                        this);
                            } else {
                                rvselect.getViewTreeObserver().removeGlobalOnLayoutListener(
                                        this);
                            }
                            effectAdapter = new Effect_Adapter(listItem, EditiImage_EditActivity.this, rvselect.getHeight());
                            rvselect.setAdapter(effectAdapter);
                            effectClick();
                        }
                    });

        }

    }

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
                    loadSampleText("", data, "");
                }
            });
        }
    }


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

}

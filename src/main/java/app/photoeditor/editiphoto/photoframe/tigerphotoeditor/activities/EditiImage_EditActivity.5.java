package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.StickerView;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Color_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapLoader;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapProcessing;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.DisplayUtil;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.touchlistener.FrontOnMultitouch;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.touchlistener.MultiTouchListener;
import java.io.File;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import me.grantland.widget.AutofitTextView;

@SuppressLint("WrongConstant")
public class EditiImage_EditActivity extends Editi_BaseActivity {

    private boolean blurFinished;
    private GPUImageView gpuview;
    private ImageView ivphoto;
    private ImageView ivphoto1;
    private Bitmap bmmain, bmmain1;
    private int widthScreen;
    private Bitmap bmmask;
    private TextView toolbarTitle;
    private MenuItem menuItemCrop;
    private Drawable menuItemCropIconSave;
    private Drawable menuItemCropIconDone;
    private int mToolbarWidgetColor;

    private ImageView icframe;
    private ImageView bike;
    private ImageView icadjust;
    private ImageView iceffect;
    private ImageView icsnap;
    private ImageView icabc;
    private ImageView ictext;
    private ImageView icblur;
    private ImageView ivalign;
    private ImageView ivcircle;

    private ImageView ivframe;
    private RecyclerView rvselect;

    private RelativeLayout rlphoto;

    private RelativeLayout rltext;
    private RecyclerView rvtext;
    private AutofitTextView afltext;
    private EditText edtext;
    private LinearLayout ll;

    private RelativeLayout rlblur;
    private ImageView ivblur;
    private int lastTouchedPositionX, lastTouchedPositionY;
    private RelativeLayout ll_Ad_Progress;

    private ImageView ivchangeexposure;
    private ImageView ivchangecontrast;
    private ImageView ivchangesharpen;
    private ImageView ivchangetemperature;
    private ImageView ivchangehighlight;
    private ImageView ivchangeshadow;
    private ImageView ivchangevignette;

    private LinearLayout llcontrol;
    private LinearLayout llchange;
    private RelativeLayout rlslider;
    private SeekBar sbslider;
    private TextView tvslider;

    StickerView mCurrentView;

    private int contrast = 0;
    private int exposure = 6;
    private int highlight = 0;
    private int kindEdit = 0;
    private int shadow = 0;
    private int sharpen = 0;
    private int temperature = 6;
    private int type = 0;
    private int vignette = 0;

    RadioGroup radioGroup;
    ImageView bikeImage;
    RelativeLayout bikeLayout;
    private RelativeLayout bike_thump;
    private boolean isNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editi_activity_edit);
        ll_Ad_Progress = findViewById(R.id.ll_ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);
        loadad();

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
        bikeImage = (ImageView) findViewById(R.id.image_bike);
        bikeLayout = (RelativeLayout) findViewById(R.id.radiobar);
        radioGroup = (RadioGroup) findViewById(R.id.myradiogrup);
        RadioButton photo_radio = (RadioButton) findViewById(R.id.photoradio);
        RadioButton car_radio = (RadioButton) findViewById(R.id.carradio);

        //Radiogrup
        radioGroup.setOnCheckedChangeListener(new PhotoCarRadioListener());

        widthScreen = DisplayUtil.getDisplayWidthPixels(this);

        bmmain = BitmapLoader.load(this, new int[]{1440, 1440}, new File(getIntent().getData().getPath()).getAbsolutePath());
        bmmain1 = BitmapLoader.load(this, new int[]{1440, 1440}, new File(getIntent().getData().getPath()).getAbsolutePath());
        if (bmmain == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (bmmain.getWidth() > widthScreen) {
            bmmain = BitmapProcessing.resizeBitmap(bmmain, widthScreen, widthScreen * bmmain.getHeight() / bmmain.getWidth());
        }

        menuItemCropIconDone = ContextCompat.getDrawable(this, R.drawable.ic_done);
        menuItemCropIconDone.mutate();
        menuItemCropIconDone.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        menuItemCropIconSave = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_save);
        menuItemCropIconSave.mutate();
        menuItemCropIconSave.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);

        rlphoto = (RelativeLayout) findViewById(R.id.rlphoto);
        RelativeLayout.LayoutParams rlPhotoLP = new RelativeLayout.LayoutParams(widthScreen, widthScreen);
        rlPhotoLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlphoto.setLayoutParams(rlPhotoLP);
        gpuview = (GPUImageView) findViewById(R.id.gpuview);
        gpuview.setImage(bmmain);

        ivphoto = (ImageView) findViewById(R.id.ivphoto);
        ivphoto1 = (ImageView) findViewById(R.id.ivphoto1);
        ivphoto1.setImageBitmap(this.bmmain);
        ivphoto1.setOnTouchListener(new MultiTouchListener());
        bmmask = BitmapLoader.loadFromResource(this, new int[]{300, 300}, R.drawable.mask);
        int wid_bmask = widthScreen * 2 / 5;
        bmmask = BitmapProcessing.resizeBitmap(bmmask, wid_bmask, wid_bmask);
        blurFinished = true;

        rvselect = (RecyclerView) findViewById(R.id.rvselect);
        ivframe = (ImageView) findViewById(R.id.ivframe);
        ivframe.setImageBitmap(BitmapLoader.loadFromAsset(this, new int[]{1440, 1440}, "backgrounds/overlay_00001.jpg"));
        rvselect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        rlphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
            }
        });

        icframe = (ImageView) findViewById(R.id.icframe);
        icframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icframe.setColorFilter(getResources().getColor(R.color.custom_main));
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

        bike = (ImageView) findViewById(R.id.bike);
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



        icadjust = (ImageView) findViewById(R.id.icadjust);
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

        iceffect = (ImageView) findViewById(R.id.iceffect);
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

        icsnap = (ImageView) findViewById(R.id.icsnap);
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

        icabc = (ImageView) findViewById(R.id.icabc);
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

        ictext = (ImageView) findViewById(R.id.ictext);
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

        icblur = (ImageView) findViewById(R.id.icblur);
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
        rltext = (RelativeLayout) findViewById(R.id.rltext);
        rvtext = (RecyclerView) findViewById(R.id.rvtext);
        afltext = (AutofitTextView) findViewById(R.id.afltext);
        edtext = (EditText) findViewById(R.id.edtext);
        ImageView ivchangetext = (ImageView) findViewById(R.id.ivchangetext);
        ivchangetext.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                rvtext.setVisibility(View.GONE);
                edtext.setVisibility(View.VISIBLE);
                edtext.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) EditiImage_EditActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edtext, 1);
            }
        });
        Typeface typefaceSansation = Typeface.createFromAsset(this.getAssets(), "Sansation-Bold.ttf");
        edtext.setTypeface(typefaceSansation);
        edtext.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                afltext.setText(charSequence.toString());
            }
        });
        ImageView ivchangefont = (ImageView) findViewById(R.id.ivchangefont);
        ivchangefont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rvtext.setVisibility(View.VISIBLE);
                edtext.setVisibility(View.GONE);
                closeKeyboard();
                rvtext.setLayoutManager(new LinearLayoutManager(EditiImage_EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
                loadFont();
            }
        });
        ImageView ivchangecolor = (ImageView) findViewById(R.id.ivchangecolor);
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


        ivalign = (ImageView) findViewById(R.id.ivalign);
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

        ivcircle = (ImageView) findViewById(R.id.ivcircle);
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

        rlblur = (RelativeLayout) findViewById(R.id.rlblur);
        ivblur = (ImageView) findViewById(R.id.ivblur);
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

        ivchangeexposure = (ImageView) findViewById(R.id.ivchangeexposure);
        ivchangecontrast = (ImageView) findViewById(R.id.ivchangecontrast);
        ivchangesharpen = (ImageView) findViewById(R.id.ivchangesharpen);
        ivchangetemperature = (ImageView) findViewById(R.id.ivchangetemperature);
        ivchangehighlight = (ImageView) findViewById(R.id.ivchangehighlight);
        ivchangeshadow = (ImageView) findViewById(R.id.ivchangeshadow);
        ivchangevignette = (ImageView) findViewById(R.id.ivchangevignette);

        llcontrol = (LinearLayout) findViewById(R.id.llcontrol);
        llchange = (LinearLayout) findViewById(R.id.llchange);
        rlslider = (RelativeLayout) findViewById(R.id.rlslider);
        sbslider = (SeekBar) findViewById(R.id.sbslider);
        tvslider = (TextView) findViewById(R.id.tvslider);

        loadPointforSlider();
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

        loadFrame();
    }


    class PhotoCarRadioListener implements RadioGroup.OnCheckedChangeListener {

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



}

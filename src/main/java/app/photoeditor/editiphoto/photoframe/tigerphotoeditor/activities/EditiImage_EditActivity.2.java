package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Gallery_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapProcessing;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.DisplayUtil;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.Util;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity.Editi_MyCreationActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

@SuppressLint({"WrongConstant"})
public class EditiImage_EditActivity extends Editi_BaseActivity {
    private int contrast = 0;
    private AutofitTextView afltext;
    private Bitmap bmmain;
    private Bitmap bmmask;
    private boolean blurFinished;
    private int center;
    private String colorsample;
    private int dis;
    private EditText edtext;
    private String fontsample;
    private Gallery_Adapter galleryAdapter;
    private int exposure = 6;
    private int highlight = 0;
    private InterstitialAd interstitialAd;
    private int shadow = 0;
    private int sharpen = 0;
    private int temperature = 6;
    private int type = 0;
    private int vignette = 0;
    private ImageView ivalign, ivphoto;
    private String[] listItem;
    private int lastTouchedPositionX;
    private int lastTouchedPositionY;
    private RelativeLayout rlphoto;
    private RelativeLayout rlslider;
    private RecyclerView rvselect;
    private ArrayList<Integer> stickerList1 = new ArrayList<>();
    private ArrayList<Integer> stickerList2 = new ArrayList<>();
    private ArrayList<Integer> stickerList3 = new ArrayList<>();
    private SeekBar sbslider;
    private String textsample;
    private final String TAG = Editi_MyCreationActivity.class.getSimpleName();
    private int wthumb;
    private int widthScreen;

    private void loadPointforSlider() {
        try {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.slidersmall);
            this.wthumb = DisplayUtil.dip2px(this, 30.0f);
            this.sbslider.setThumb(new BitmapDrawable(getResources(), BitmapProcessing.resizeBitmap(bm, this.wthumb, this.wthumb)));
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
            this.sbslider.bringToFront();
            this.sbslider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                    EditiImage_EditActivity.this.setTextSlider(seekBar.getProgress());
                    EditiImage_EditActivity.this.gpuEffect();
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        EditiImage_EditActivity.this.setTextSlider(progress);
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    private void loadSampleText(String color, String font, String text) {
        if (!text.equals("")) {
            this.afltext.setText(text);
            this.edtext.setText(text);
            this.textsample = text;
        }
        if (!color.equals("")) {
            this.afltext.setTextColor(Color.parseColor(color));
            this.colorsample = color;
        }
        if (!font.equals("")) {
            this.afltext.setTypeface(Typeface.createFromAsset(getAssets(), font));
            this.fontsample = font;
        }
    }

    private void loadSnap() {
        try {
            this.listItem = getAssets().list("stickers");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        if (this.listItem != null) {
            List<String> arrListPath = new ArrayList();
            for (String str : this.listItem) {
                arrListPath.add("stickers/" + str);
            }
            this.listItem = (String[]) arrListPath.toArray(new String[arrListPath.size()]);
            this.galleryAdapter = new Gallery_Adapter(this.listItem, this);
            this.rvselect.setAdapter(this.galleryAdapter);
            setClick();
        }
    }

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

    private void loadover() {
        try {
            this.listItem = getAssets().list("over");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        if (this.listItem != null) {
            List<String> arrListPath = new ArrayList();
            for (String str : this.listItem) {
                arrListPath.add("over/" + str);
            }
            this.listItem = (String[]) arrListPath.toArray(new String[arrListPath.size()]);
            this.galleryAdapter = new Gallery_Adapter(this.listItem, this);
            this.rvselect.setAdapter(this.galleryAdapter);
            setClick();
        }
    }

    private String pathtoSave() {
        try {
            return Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + Util.ALBUM;
        } catch (Exception e) {
            return Environment.getExternalStorageDirectory() + File.separator + Util.ALBUM;
        }
    }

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
            new BlurTask(this.lastTouchedPositionX, this.lastTouchedPositionY).execute(new Void[0]);
        }
    }

    private void resetEditSticker() {
        for (int i = 0; i < this.rlphoto.getChildCount(); i++) {
            try {
                if (this.rlphoto.getChildAt(i) instanceof app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) {
                    ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i)).setEdit(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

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

    private String savePhoto() {
        String pathGallery = "";
        try {
            this.rlphoto.setDrawingCacheEnabled(true);
            this.rlphoto.setDrawingCacheQuality(1048576);
            Bitmap b = this.rlphoto.getDrawingCache();
            String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String timestamp = String.valueOf(System.currentTimeMillis());
            String photoName = date + timestamp + ".jpg";
            File dir = new File(pathtoSave());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                File f = new File(dir.getAbsolutePath() + File.separator + photoName);
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();
                pathGallery = dir.getAbsolutePath() + File.separator + photoName;
                try {
                    addImageGallery(pathGallery);
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
                try {
                    this.rlphoto.setDrawingCacheEnabled(false);
                    this.ivphoto.setImageBitmap(null);
                } catch (Exception e2) {
                    Log.i("Photos to Collage", e2.getMessage());
                }
            } catch (Exception e3) {
                Log.i("Photos to Collage", e3.getMessage());
            } catch (Throwable th) {
                this.rlphoto.setDrawingCacheEnabled(false);
                this.ivphoto.setImageBitmap(null);
                return "";
            }
        } catch (Exception e6) {
            return "";
        }
        return pathGallery;
    }

    private void setAlignText() {
        if (this.ivalign.getTag().equals(Integer.valueOf(1))) {
            this.afltext.setGravity(Gravity.LEFT);
            this.ivalign.setImageResource(R.drawable.icalignleft);
            this.ivalign.setTag(Integer.valueOf(2));
        } else if (this.ivalign.getTag().equals(Integer.valueOf(2))) {
            this.afltext.setGravity(Gravity.RIGHT);
            this.ivalign.setImageResource(R.drawable.icalignright);
            this.ivalign.setTag(Integer.valueOf(3));
        } else if (this.ivalign.getTag().equals(Integer.valueOf(3))) {
            this.afltext.setGravity(Gravity.CENTER);
            this.ivalign.setImageResource(R.drawable.iccentertextalignment);
            this.ivalign.setTag(Integer.valueOf(1));
        }
    }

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
}

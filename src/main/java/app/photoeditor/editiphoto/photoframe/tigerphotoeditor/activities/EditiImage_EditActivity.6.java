package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import com.facebook.ads.InterstitialAd;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import me.grantland.widget.AutofitTextView;

@SuppressLint({"ClickableViewAccessibility", "ResourceType", "WrongConstant"})
public class EditiImage_EditActivity extends Editi_BaseActivity {
    private AutofitTextView afltext;
    private MenuItem menuItemCrop;
    private Drawable menuItemCropIconSave;
    private GPUImageView gpuview;
    private ImageView ivblur, ivphoto1, ivalign, ivcircle;
    private LinearLayout llchange, llcontrol;
    private RecyclerView rvselect;
    private String textsample, fontsample, colorsample;
    private Bitmap bmblur;
    private RelativeLayout rlblur, rlphoto, rlslider, rltext;

    private TextView toolbarTitle;
    private int contrast = 0;
    private int exposure = 6;
    private int highlight = 0;
    private int kindEdit = 0;
    private int precontrast = 0;
    private int preexposure = 6;
    private int prehighlight = 0;
    private int preshadow = 0;
    private int presharpen = 0;
    private int pretemperature = 6;
    private int prevignette = 0;
    private int shadow = 0;
    private int sharpen = 0;
    private int temperature = 6;
    private int type = 0;
    private int vignette = 0;
    private boolean isNext;
    private Boolean BIKE = false;
    private InterstitialAd interstitialAd;
    RelativeLayout bikeLayout;
    ImageView bikeImage;

    @Override
    @SuppressLint({"WrongConstant", "PrivateResource"})
    public boolean onCreateOptionsMenu(Menu item) {
        getMenuInflater().inflate(R.menu.menu_activity, item);
        menuItemCrop = item.findItem(R.id.menu_save);
        menuItemCrop.setIcon(menuItemCropIconSave);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            int i = this.kindEdit;
            if (i == 0) {
                this.isNext = false;
                finish();
            } else if (i == 1) {
                resetEditSticker();
                this.kindEdit = 0;
                this.rltext.setVisibility(8);
                this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                this.menuItemCrop.setIcon(this.menuItemCropIconSave);
                return false;
            } else if (i == 2) {
                this.kindEdit = 0;
                this.rlblur.setVisibility(8);
                this.ivblur.setVisibility(8);
                this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                this.menuItemCrop.setIcon(this.menuItemCropIconSave);
                return false;
            } else if (i == 3) {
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
                this.llcontrol.setVisibility(0);
                this.rvselect.setVisibility(0);
                this.llchange.setVisibility(8);
                this.rlslider.setVisibility(8);
                this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
                clickable(true);
                this.menuItemCrop.setIcon(this.menuItemCropIconSave);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = this.kindEdit;
        if (i == 0) {
            if (item.getItemId() == R.id.menu_save) {
                this.isNext = true;
                clickSave();
            } else if (item.getItemId() == 16908332) {
                this.isNext = false;
                finish();
            }
        } else if (i == 1) {
            if (item.getItemId() == R.id.menu_save) {
                this.textsample = this.afltext.getText().toString();
                if (!this.textsample.equals("")) {
                    this.afltext.setDrawingCacheEnabled(true);
                    this.afltext.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap mBitmaptext = Bitmap.createBitmap(this.afltext.getDrawingCache());
                    this.afltext.setDrawingCacheEnabled(false);
                    // Update the text sticker being edited, or add a new one if none is
                    boolean stickerisEdit = false;
                    for (int i2 = 0; i2 < this.rlphoto.getChildCount(); i2++) {
                        try {
                            if ((this.rlphoto.getChildAt(i2) instanceof app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView)
                                    && ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).isEdit()) {
                                stickerisEdit = true;
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setEdit(false);
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setText(this.textsample);
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setColor(this.colorsample);
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setFont(this.fontsample);
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setAlign(((Integer) this.ivalign.getTag()).intValue());
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setCircle(((Integer) this.ivcircle.getTag()).intValue());
                                ((app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) this.rlphoto.getChildAt(i2)).setWaterMark(mBitmaptext, false);
                                break;
                            }
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());
                        }
                    }
                    if (!stickerisEdit) {
                        addText(mBitmaptext);
                    }
                }
            } else if (item.getItemId() == 16908332) {
                resetEditSticker();
            }
            this.rltext.setVisibility(8);
            this.kindEdit = 0;
            this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
            closeKeyboard();
        } else if (i == 2) {
            if (item.getItemId() == R.id.menu_save) {
                gpuview.setImage((Bitmap) this.bmblur);
                ivphoto1.setImageBitmap(this.bmblur);
            }
            this.rlblur.setVisibility(8);
            this.ivblur.setVisibility(8);
            this.kindEdit = 0;
            this.toolbarTitle.setText(getResources().getString(R.string.editphoto));
            clickable(true);
        } else if (i == 3) {
            if (item.getItemId() == R.id.menu_save) {
                this.preexposure = this.exposure;
                this.precontrast = this.contrast;
                this.prehighlight = this.highlight;
                this.preshadow = this.shadow;
                this.presharpen = this.sharpen;
                this.pretemperature = this.temperature;
                this.prevignette = this.vignette;
            } else {
                this.exposure = this.preexposure;
                this.contrast = this.precontrast;
                this.highlight = this.prehighlight;
                this.shadow = this.preshadow;
                this.sharpen = this.presharpen;
                this.temperature = this.pretemperature;
                this.vignette = this.prevignette;
                gpuEffect();
            }
            this.llcontrol.setVisibility(0);
            this.rvselect.setVisibility(0);
            this.llchange.setVisibility(8);
            this.rlslider.setVisibility(8);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != 102) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == 0) {
            clickSave();
        }
    }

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

    public void showFBInterstitial() {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }
}

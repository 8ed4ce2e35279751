package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.StickerView;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Color_Adapter2;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Gallery_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.DisplayUtil;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.Util;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import me.grantland.widget.AutofitTextView;

@SuppressLint("WrongConstant")
public class EditiImage_EditActivity extends Editi_BaseActivity {
    private boolean firstTouch = false;
    private boolean checkTouch;
    private long timetouch;
    private int kindEdit = 0;
    private int widthScreen;
    StickerView mCurrentView;
    private TextView toolbarTitle;
    private RecyclerView rvselect;
    private RecyclerView rvtext;
    private GPUImageView gpuview;
    private ImageView ivphoto1;
    private Color_Adapter2 colorAdapter2;
    private LinearLayout llchange;
    private SeekBar sbslider;
    private TextView tvslider;
    private int center, dis, wthumb;
    private AutofitTextView afltext;
    private EditText edtext;
    private ImageView ivalign, ivcircle;
    private RelativeLayout rltext, rlblur, rlphoto;
    private boolean mShowLoader = true;
    private RelativeLayout ll_Ad_Progress;
    private MenuItem menuItemCrop;
    private Drawable menuItemCropIconDone;
    private int mToolbarColor;
    private int mToolbarWidgetColor;
    private String mToolbarTitle;
    private Gallery_Adapter galleryAdapter;
    private int type = 0;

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
        } catch (Exception | OutOfMemoryError localException) {

        }
    }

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

    private void setCurrentEdit(StickerView mCurrentView) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = mCurrentView;
        this.mCurrentView.setInEdit(true);
    }

    private void setCurrentEditForText(StickerView mCurrentView) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = mCurrentView;
        this.mCurrentView.setInEdit(true);
    }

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
            lm1.setMargins(center - wthumb + (proress - 6) * dis, DisplayUtil.dip2px(this, 5), 0, 0);

            tvslider.setLayoutParams(lm1);
        } catch (Exception e) {
        }
    }

    private void setupAppBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mToolbarColor);
        toolbar.setTitleTextColor(mToolbarWidgetColor);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(mToolbarWidgetColor);
        toolbarTitle.setText(mToolbarTitle);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), Util.FONT_MAIN));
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
    private void showInterstitial8() {
        new saveAndGo().execute();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (rltext.getVisibility() == View.GONE && rlblur.getVisibility() == View.GONE && llchange.getVisibility() == View.GONE) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checkTouch = false;
                int x = (int) event.getX() - Util.getRelativeLeft(rlphoto);
                int y = (int) event.getY() - Util.getRelativeTop(rlphoto);
                for (int i = rlphoto.getChildCount() - 1; i >= 0; i--) {
                    try {
                        if (rlphoto.getChildAt(i) instanceof app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) {
                            app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView layout = (app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other.StickerView) rlphoto.getChildAt(i);
                            if (layout.isInDelete(x, y) && layout.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (layout.isInController(x, y) && layout.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (layout.isInEdit(x, y) && layout.isFocusable()) {
                                checkTouch = true;
                                if (layout.getText().equals("")) {
                                    colorAdapter2 = new Color_Adapter2(listColor, this, rvselect.getHeight());
                                    rvselect.setAdapter(colorAdapter2);
                                    colorAdapter2.setOnItemClickListener(new Color_Adapter2.OnRecyclerViewItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, String text) {
                                            for (int i = 0; i < rlphoto.getChildCount(); i++) {
                                                try {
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
                            } else if (layout.isInFlip(x, y) && layout.isFocusable()) {
                                checkTouch = true;
                                break;
                            } else if (layout.getContentRect().contains((float) x, (float) y)) {
                                checkTouch = true;
                                if (!layout.isFocusable()) {
                                    resetStickersFocus();
                                    layout.setFocusable(true);
                                    layout.bringToFront();
                                }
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
                                    firstTouch = true;
                                    timetouch = System.currentTimeMillis();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Rect a = new Rect(0, rvselect.getTop(), widthScreen, rvselect.getTop() + rvselect.getHeight());
                if (!checkTouch) {
                    if (rvselect.getAdapter() != colorAdapter2) {
                        resetStickersFocus();
                    } else if (!a.contains((int) event.getX(), (int) event.getY())) {
                        resetStickersFocus();
                    }
                }
            }
        }
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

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
        if (largeX < smallX || largeY < smallY) {
            return null;
        }

        return Bitmap.createBitmap(srcBmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 0) {
            if (requestCode == 205) {
                addStickerView(EditiTextEditing_Activity.textbitmap);
            }
        }

        if (resultCode == RESULT_OK && requestCode == 1023) {
            gpuview.setImage(Editiimage_Erase_Activity.bitmap1);
            gpuview.requestRender();

            ivphoto1.setImageBitmap(Editiimage_Erase_Activity.bitmap1);
        } else if (resultCode == RESULT_OK && requestCode == 1025) {
            setResult(RESULT_OK);
            finish();
        }
    }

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
}

package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.StickerView;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Sticker_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapProcessing;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.activity.EditiShare_SaveActivity;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.touchlistener.FrontOnMultitouch;

import com.commit451.nativestackblur.NativeStackBlur;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class EditiImage_EditActivity extends Editi_BaseActivity {

    private boolean mShowLoader = true;
    private ImageView ivblur, ivphoto1;
    private RelativeLayout rlphoto;
    private String savePath;
    private Sticker_Adapter stickerAdapter;
    private ArrayList<Integer> stickerList1 = new ArrayList<>();
    private ArrayList<Integer> stickerList2 = new ArrayList<>();
    private ArrayList<Integer> stickerList3 = new ArrayList<>();
    private ArrayList<Integer> stickerList4 = new ArrayList<>();
    private ArrayList<Integer> stickerList5 = new ArrayList<>();
    private ArrayList<Integer> stickerList6 = new ArrayList<>();
    private ArrayList<Integer> stickerList7 = new ArrayList<>();
    private ArrayList<View> mStickers = new ArrayList<>();
    StickerView mCurrentView;

    ImageView bikeImage;
    private Bitmap bmmask;
    private Bitmap bmmain;
    private Bitmap bmblur;
    private boolean blurFinished;

    public void showStickerDialog() {
        setArraylistForSticker2();
        setArraylistForSticker3();
        setArraylistForSticker4();
        setArraylistForSticker5();
        setArraylistForSticker6();
        setArraylistForSticker7();
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.editi_sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
        this.stickerAdapter = new Sticker_Adapter(this, this.stickerList1);
        Typeface typeface;
        typeface = Typeface.createFromAsset(getAssets(), "Sansation-Bold.ttf");
        TextView tvsticker = dialog.findViewById(R.id.textstixker);
        tvsticker.setTypeface(typeface);
        GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
        gridView.setAdapter(this.stickerAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                int resID = gamePhotoEditActivityNew.stickerList1.get(i);
                gamePhotoEditActivityNew.addStickerView(resID);
                dialog.dismiss();
            }
        });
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
                EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                gamePhotoEditActivityNew.stickerAdapter = new Sticker_Adapter(gamePhotoEditActivityNew, gamePhotoEditActivityNew.stickerList1);
                GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                        gamePhotoEditActivityNew.addStickerView(gamePhotoEditActivityNew.stickerList1.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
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
                EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                gamePhotoEditActivityNew.stickerAdapter = new Sticker_Adapter(gamePhotoEditActivityNew, gamePhotoEditActivityNew.stickerList2);
                GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                        gamePhotoEditActivityNew.addStickerView(gamePhotoEditActivityNew.stickerList2.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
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
                EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                gamePhotoEditActivityNew.stickerAdapter = new Sticker_Adapter(gamePhotoEditActivityNew, gamePhotoEditActivityNew.stickerList3);
                GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                        gamePhotoEditActivityNew.addStickerView(gamePhotoEditActivityNew.stickerList3.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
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
                EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                gamePhotoEditActivityNew.stickerAdapter = new Sticker_Adapter(gamePhotoEditActivityNew, gamePhotoEditActivityNew.stickerList4);
                GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                        gamePhotoEditActivityNew.addStickerView(gamePhotoEditActivityNew.stickerList4.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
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
                EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                gamePhotoEditActivityNew.stickerAdapter = new Sticker_Adapter(gamePhotoEditActivityNew, gamePhotoEditActivityNew.stickerList5);
                GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                        gamePhotoEditActivityNew.addStickerView(gamePhotoEditActivityNew.stickerList5.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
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
                EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                gamePhotoEditActivityNew.stickerAdapter = new Sticker_Adapter(gamePhotoEditActivityNew, gamePhotoEditActivityNew.stickerList6);
                GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                        gamePhotoEditActivityNew.addStickerView(gamePhotoEditActivityNew.stickerList6.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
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
                EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                gamePhotoEditActivityNew.stickerAdapter = new Sticker_Adapter(gamePhotoEditActivityNew, gamePhotoEditActivityNew.stickerList7);
                GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
                gridView.setAdapter(EditiImage_EditActivity.this.stickerAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        EditiImage_EditActivity gamePhotoEditActivityNew = EditiImage_EditActivity.this;
                        gamePhotoEditActivityNew.addStickerView(gamePhotoEditActivityNew.stickerList7.get(i));
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    // Moves the touch handler to whichever image the radio group selects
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
                mCurrentView.setInEdit(false);
                mCurrentView = sticker;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView sticker) {
                int position = mStickers.indexOf(sticker);
                if (position != mStickers.size() - 1) {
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

    class BlurTask extends AsyncTask<Void, Void, Bitmap> {
        private int maskPosX;
        private int maskPosY;

        public BlurTask(int maskPosX, int maskPosY) {
            this.maskPosX = maskPosX;
            this.maskPosY = maskPosY;
        }

        @Override
        protected void onPreExecute() {
            blurFinished = false;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                Bitmap maskedPhoto =
                        BitmapProcessing.applyMask(bmmain, bmmask, maskPosX, maskPosY);
                bmblur = NativeStackBlur.process(bmmain, 8);
                Canvas canvas = new Canvas(bmblur);
                canvas.drawBitmap(maskedPhoto, this.maskPosX, this.maskPosY, new Paint());
                maskedPhoto.recycle();
                return bmblur;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            ivblur.setImageBitmap(result);
            blurFinished = true;
        }
    }

    private void addover(String savePath) {

    }
}

/*
 * Lets the user type text and style it (font, text color, size, letter spacing and shadow), then
 * renders the EditText into a cropped bitmap and closes with RESULT_OK. The result goes back
 * through public static fields rather than an Intent: text, textbitmap, mtypeFace, typeface and
 * the shadow values. Four panels share one area, and each tool button shows its own panel and
 * hides the other three. All shadow controls write the static dx, dy, shadowRadius and
 * shadowColor, then re-apply them together through setShadowLayer.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Font_adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Grid_color;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter.Shadow_Adapter;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.model.Font;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.global.Globals;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.views.HorizontalListView;

import java.util.ArrayList;

public class EditiTextEditing_Activity extends AppCompatActivity {

    ImageView saveButton;
    Button formatButton, fontButton, colorButton, styleButton;
    ImageView nextButton;
    ArrayList<String> colorList = new ArrayList<>();
    public static Typeface mtypeFace;

    ListView fontListView;
    ArrayList<Font> fonts = new ArrayList<>();
    RelativeLayout formatLayout;
    RelativeLayout styleLayout;
    HorizontalListView shadowColorList;
    ArrayList<String> shadowColors = new ArrayList<>();
    /**
     * Records the shadow color of the tapped preview text, but setShadowLayer is always passed
     * shadowColor, not this value.
     */
    public static int color_s;
    /**
     * Shadow offset and blur radius in pixels, shared by the offset seek bars, the size seek bar
     * and the preview taps; being static, they keep their values from an earlier visit to this
     * screen.
     */
    public static float dx, dy, shadowRadius;
    TextView shadowText1, shadowText2, shadowText3, shadowText4, shadowText5, shadowText6, shadowText7, shadowText8;
    GridView colorGrid;
    SeekBar offsetXSeekBar, offsetYSeekBar;
    /**
     * Asset file name of the last font picked; mtypeFace is the Typeface loaded from it.
     */
    public static String typeface;
    SeekBar fontSizeSeekBar, letterSpacingSeekBar, shadowSizeSeekBar;
    /**
     * Static so the caller can read the styled text view after this activity finishes.
     */
    public static EditText et_text;
    /**
     * Stays 0, a fully transparent color, until a color is picked from the shadow list, so until
     * then changing offsets or radius draws no visible shadow.
     */
    public static int shadowColor;
    /**
     * Cropped snapshot of et_text set on save or back; null when the snapshot has no pixel with
     * non-zero alpha.
     */
    public static Bitmap textbitmap;
    TextView finalText;
    public static String text;


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, so the view must already be
     * laid out: Bitmap.createBitmap throws for a width or height of 0.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Save path for the save button; onBackPressed repeats the same steps, so both exits leave
     * text and textbitmap set.
     */
    private void saveText() {

        text = et_text.getText().toString();
        finalText.setText(text);
        // Background and cursor are cleared before the snapshot so neither appears in the rendered
        // bitmap, and the transparent background is what lets the trim step find the text's edges.
        et_text.setBackgroundColor(Color.TRANSPARENT);
        et_text.setCursorVisible(false);

        textbitmap = loadBitmapFromView(et_text);
        textbitmap = trimTransparentEdges(textbitmap);
        // No data Intent is attached; the caller reads the static fields instead.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Back and the next button both end here and deliver a result just as saveText does, so
     * leaving the screen always publishes the current text and bitmap.
     */
    @Override
    public void onBackPressed() {
        text = et_text.getText().toString();
        finalText.setText(text);
        et_text.setBackgroundColor(Color.TRANSPARENT);
        et_text.setCursorVisible(false);

        textbitmap = loadBitmapFromView(et_text);
        textbitmap = trimTransparentEdges(textbitmap);
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();

    }

    /**
     * Binds the views and sets the seek bar ranges and start positions. Each setProgress runs
     * before that bar's listener is attached, so the start values are not applied to et_text until
     * the user moves a bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editi_activity_text_editing_);

        saveButton = findViewById(R.id.btn_save);
        formatButton = findViewById(R.id.btn_formet);
        fontButton = findViewById(R.id.btn_font);
        nextButton = findViewById(R.id.next);
        colorButton = findViewById(R.id.btn_color);
        styleButton = findViewById(R.id.btn_style);
        fontSizeSeekBar = findViewById(R.id.f_size_seek);
        letterSpacingSeekBar = findViewById(R.id.seek_ls);
        shadowSizeSeekBar = findViewById(R.id.seek_sw);
        offsetXSeekBar = findViewById(R.id.seek_offx);
        offsetYSeekBar = findViewById(R.id.seek_offy);
        et_text = findViewById(R.id.et_text);
        finalText = findViewById(R.id.finalgettext);
        fontListView = findViewById(R.id.rl_t_list_font);
        shadowColorList = findViewById(R.id.hl_shadocolor);
        colorGrid = findViewById(R.id.rl_t_grid_shader_color);
        formatLayout = findViewById(R.id.rl_t_format);
        styleLayout = findViewById(R.id.rl_style);
        shadowText1 = findViewById(R.id.shadowtext1);
        shadowText2 = findViewById(R.id.shadowtext2);
        shadowText3 = findViewById(R.id.shadowtext3);
        shadowText4 = findViewById(R.id.shadowtext4);
        shadowText5 = findViewById(R.id.shadowtext5);
        shadowText6 = findViewById(R.id.shadowtext6);
        shadowText7 = findViewById(R.id.shadowtext7);
        shadowText8 = findViewById(R.id.shadowtext8);

        // 30 here means 30 px once the listener runs; it only moves the thumb, because this bar's
        // listener is attached further down.
        fontSizeSeekBar.setProgress(30);

        // Shadow radius in pixels, 0 to 225; at 0, setShadowLayer removes the shadow layer.
        shadowSizeSeekBar.setMax(225);
        shadowSizeSeekBar.setProgress(10);
        shadowSizeSeekBar.setOnSeekBarChangeListener(new ShadowSizeSeekListener());

        // Offsets run 0 to 20 px, so the shadow can only move right and down.
        offsetXSeekBar.setMax(20);
        offsetXSeekBar.setProgress(5);
        offsetXSeekBar.setOnSeekBarChangeListener(new OffsetXSeekListener());

        offsetYSeekBar.setMax(20);
        offsetYSeekBar.setProgress(5);
        offsetYSeekBar.setOnSeekBarChangeListener(new OffsetYSeekListener());

        // Progress 0 to 10 maps to 0.0 to 1.0 em in LetterSpacingSeekListener.
        letterSpacingSeekBar.setMax(10);
        letterSpacingSeekBar.setOnSeekBarChangeListener(new LetterSpacingSeekListener());

        formatButton.setOnClickListener(new FormatButtonClickListener());

        nextButton.setOnClickListener(new NextClickListener());

        fontButton.setOnClickListener(new FontButtonClickListener());

        colorButton.setOnClickListener(new ColorButtonClickListener());

        styleButton.setOnClickListener(new StyleButtonClickListener());

        // Font size follows the progress directly in pixels, e.g. progress 48 gives 48 px text.
        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                et_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveText();
            }
        });
    }

    /**
     * Rebuilds the font list from scratch on each call; clearing first keeps repeated taps on the
     * font button from duplicating entries. The second argument of each entry is an asset file
     * name later passed to Typeface.createFromAsset.
     */
    public void fontmodel() {

        fonts.clear();

        fonts.add(new Font(Globals.APP_NAME, "Lavanderia Regular.otf"));
        fonts.add(new Font(Globals.APP_NAME, "Lavanderia Sturdy.otf"));
        fonts.add(new Font(Globals.APP_NAME, "Langdon.otf"));
        fonts.add(new Font(Globals.APP_NAME, "Canter Bold 3D.otf"));
        fonts.add(new Font(Globals.APP_NAME, "AlexBrush-Regular-OTF.otf"));
        fonts.add(new Font(Globals.APP_NAME, "PTN57F.ttf"));
        fonts.add(new Font(Globals.APP_NAME, "Action_Man.ttf"));
        fonts.add(new Font(Globals.APP_NAME, "Action_Man_Bold.ttf"));
        fonts.add(new Font(Globals.APP_NAME, "Action_Man_Bold_Italic.ttf"));
        fonts.add(new Font(Globals.APP_NAME, "Action_Man_Italic.ttf"));
        fonts.add(new Font(Globals.APP_NAME, "Ribbon_V2_2011.otf"));
        fonts.add(new Font(Globals.APP_NAME, "Roboto-Light.ttf"));
        fonts.add(new Font(Globals.APP_NAME, "Vetka.otf"));
        fonts.add(new Font(Globals.APP_NAME, "Wisdom Script.otf"));
        fonts.add(new Font(Globals.APP_NAME, "Vagabond_Revised.otf"));
        fonts.add(new Font(Globals.APP_NAME, "Sequi_regular.otf"));

    }

    /**
     * Text colors as hex strings for Color.parseColor; the grid position indexes this list
     * directly, so the adapter must keep this order.
     */
    public void color_model() {

        colorList.clear();

        colorList.add("#dc40ff");
        colorList.add("#40ff8c");
        colorList.add("#ff4a40");
        colorList.add("#fff940");
        colorList.add("#59122a");
        colorList.add("#664c04");
        colorList.add("#40ffcc");
        colorList.add("#406dff");
        colorList.add("#FF4081");
    }

    /**
     * Shadow colors for the horizontal list; this list mixes six-digit and eight-digit forms, and
     * parseColor reads the eight-digit form with alpha as its first byte.
     */
    public void shadow_color() {

        shadowColors.clear();

        shadowColors.add("#4aff40");
        shadowColors.add("#ffcf40");
        shadowColors.add("#ff8940");
        shadowColors.add("#de29147e");
        shadowColors.add("#78d758");
        shadowColors.add("#86523e");
        shadowColors.add("#13def1");
        shadowColors.add("#9941ab");
        shadowColors.add("#fff940");

    }

    /**
     * Crops a bitmap to the smallest rectangle holding every pixel whose alpha is above 0. It
     * scans each pixel with getPixel, so the cost grows with width times height. Example: a 200x80
     * bitmap whose visible pixels span x 12..151 and y 10..49 becomes a 140x40 bitmap taken at
     * (12, 10).
     */
    Bitmap trimTransparentEdges(Bitmap bitmap) {
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = -1;
        int maxY = -1;

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The color int is ARGB, so shifting by 24 and masking with 255 leaves the alpha
                // byte.
                int pixelAlpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (pixelAlpha > 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // The max values start at -1 and the min values start past the last index, so if no pixel
        // qualifies the bounds stay crossed and the method returns null; callers get null for an
        // all-transparent snapshot.
        if (maxX < minX || maxY < minY) {
            return null; // bitmap is fully transparent
        }

        // The +1 is needed because the bounds are inclusive: one visible pixel gives a 1x1 bitmap.
        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /**
     * Shows the font panel and attaches a fresh adapter over the rebuilt font list on each click.
     */
    class FontButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            colorGrid.setVisibility(View.GONE);
            formatLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            fontListView.setVisibility(View.VISIBLE);
            fontmodel();
            fontListView.setAdapter(new Font_adapter(EditiTextEditing_Activity.this, fonts));
            fontListView.setOnItemClickListener(new FontItemClickListener());
        }

        class FontItemClickListener implements AdapterView.OnItemClickListener {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes fonts, which fontmodel filled in the same order the adapter
                // shows them.
                typeface = fonts.get(position).getTypeface();
                mtypeFace = Typeface.createFromAsset(getAssets(), typeface);
                et_text.setTypeface(mtypeFace);
            }
        }
    }

    /**
     * Shows the color grid and attaches a fresh adapter over the rebuilt color list.
     */
    class ColorButtonClickListener implements View.OnClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {

            formatLayout.setVisibility(View.GONE);
            fontListView.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            colorGrid.setVisibility(View.VISIBLE);
            color_model();
            colorGrid.setAdapter(new Grid_color(EditiTextEditing_Activity.this, colorList));
            colorGrid.setOnItemClickListener(new ColorItemClickListener());
        }

        class ColorItemClickListener implements AdapterView.OnItemClickListener {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the text color changes; the shadow color stays separate in shadowColor.
                et_text.setTextColor(Color.parseColor(colorList.get(position)));
            }
        }
    }

    /**
     * Treats next like back, so the text is snapshotted and the activity closes with RESULT_OK.
     */
    class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            onBackPressed();
        }
    }

    /**
     * Only switches panels; its controls (size and spacing) have listeners attached in onCreate.
     */
    class FormatButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            colorGrid.setVisibility(View.GONE);
            fontListView.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            formatLayout.setVisibility(View.VISIBLE);
        }
    }

    class LetterSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (Build.VERSION.SDK_INT >= 1) {
                // E.g. progress 3 gives 0.3 em, three tenths of the text size added between
                // letters.
                et_text.setLetterSpacing(progress * 0.1f);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Shows the style panel and binds the shadow color list and the eight preview texts, whose
     * shadow settings come from the layout.
     */
    class StyleButtonClickListener implements View.OnClickListener {


        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {

            formatLayout.setVisibility(View.GONE);
            fontListView.setVisibility(View.GONE);
            colorGrid.setVisibility(View.GONE);
            styleLayout.setVisibility(View.VISIBLE);
            shadow_color();
            shadowColorList.setAdapter(new Shadow_Adapter(EditiTextEditing_Activity.this, shadowColors));
            shadowColorList.setOnItemClickListener(new ShadowColorItemClickListener());
            shadowText1.setOnClickListener(new ShadowPreview1ClickListener());
            shadowText2.setOnClickListener(new ShadowPreview2ClickListener());
            shadowText3.setOnClickListener(new ShadowPreview3ClickListener());
            shadowText4.setOnClickListener(new ShadowPreview4ClickListener());
            shadowText5.setOnClickListener(new ShadowPreview5ClickListener());
            shadowText6.setOnClickListener(new ShadowPreview6ClickListener());
            shadowText7.setOnClickListener(new ShadowPreview7ClickListener());
            shadowText8.setOnClickListener(new ShadowPreview8ClickListener());
        }

        /**
         * Sets the shadow color and re-applies it with the current radius and offsets, so picking
         * a color after moving the bars keeps the earlier geometry.
         */
        class ShadowColorItemClickListener implements AdapterView.OnItemClickListener {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                shadowColor = Color.parseColor(shadowColors.get(position));
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);
            }
        }

        /**
         * Each preview tap copies that preview's offset and radius into the shared fields and
         * applies them with the color chosen in the list.
         */
        class ShadowPreview1ClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                dx = shadowText1.getShadowDx();
                dy = shadowText1.getShadowDy();
                shadowRadius = shadowText1.getShadowRadius();
                // Unlike the other previews, this one keeps the list color in color_s instead of
                // the preview's own shadow color.
                color_s = shadowColor;
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);
            }
        }

        class ShadowPreview2ClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                dx = shadowText2.getShadowDx();
                dy = shadowText2.getShadowDy();
                shadowRadius = shadowText2.getShadowRadius();
                color_s = shadowText2.getShadowColor();
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);

            }
        }

        class ShadowPreview3ClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                dx = shadowText3.getShadowDx();
                dy = shadowText3.getShadowDy();
                shadowRadius = shadowText3.getShadowRadius();
                color_s = shadowText3.getShadowColor();
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);

            }
        }

        class ShadowPreview4ClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                dx = shadowText4.getShadowDx();
                dy = shadowText4.getShadowDy();
                shadowRadius = shadowText4.getShadowRadius();
                color_s = shadowText4.getShadowColor();
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);

            }
        }


        class ShadowPreview5ClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                dx = shadowText5.getShadowDx();
                dy = shadowText5.getShadowDy();
                shadowRadius = shadowText5.getShadowRadius();
                color_s = shadowText5.getShadowColor();
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);

            }
        }

        class ShadowPreview6ClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                dx = shadowText6.getShadowDx();
                dy = shadowText6.getShadowDy();
                shadowRadius = shadowText6.getShadowRadius();
                color_s = shadowText6.getShadowColor();
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);
            }
        }

        class ShadowPreview7ClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                dx = shadowText7.getShadowDx();
                dy = shadowText7.getShadowDy();
                shadowRadius = shadowText7.getShadowRadius();
                color_s = shadowText7.getShadowColor();
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);
            }
        }

        class ShadowPreview8ClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                dx = shadowText8.getShadowDx();
                dy = shadowText8.getShadowDy();
                shadowRadius = shadowText8.getShadowRadius();
                color_s = shadowText8.getShadowColor();
                et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);
            }
        }
    }

    /**
     * Sets the horizontal offset to the progress in pixels and redraws the shadow with the other
     * shared values, e.g. progress 7 moves it 7 px right.
     */
    class OffsetXSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            dx = progress;
            et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Sets the vertical offset to the progress in pixels and redraws the shadow with the other
     * shared values, e.g. progress 7 moves it 7 px down.
     */
    class OffsetYSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            dy = progress;
            et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Sets the blur radius to the progress in pixels (0 to 225) and redraws the shadow. A preview
     * tap can replace this value without moving the bar, so the thumb may not match the radius in
     * use.
     */
    class ShadowSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            shadowRadius = progress;
            et_text.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

}

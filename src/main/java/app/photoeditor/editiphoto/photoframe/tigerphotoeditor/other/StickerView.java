/*
 * Draws one bitmap through a Matrix that holds its place, size and angle, plus a mirror flag that
 * only onDraw applies. setWaterMark stores the bitmap and either keeps its centre or marks it for
 * centring. Centring waits in centreIfNeeded until the view has a size. While focusable, onDraw
 * adds a frame and four buttons at the mapped corners, and onTouchEvent hit-tests the same corner
 * points: delete removes the view, flip toggles the mirror, bottom-right scales and rotates about
 * the centre, and a press inside the bounds drags. The text, colour, font, align, circle and edit
 * values are only stored and returned here.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A caption, snap, sticker or text laid over the photo as a bitmap. While it is the selected
 * one (focusable) it shows a frame with four corner buttons: delete (top-left), edit (top-right),
 * flip (bottom-left) and scale/rotate (bottom-right); a drag inside it moves it.
 */
public class StickerView extends View {

    /**
     * Touch modes are chosen on ACTION_DOWN and read on ACTION_MOVE; MODE_NONE makes moves do
     * nothing until the next press.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_ROTATE = 2;

    private final boolean textSticker;
    private Bitmap mBitmap;
    /**
     * Maps bitmap space to view space. Every translate, scale and rotate from touches and centring
     * goes into it, and mappedPoints, getContentRect and the hit tests read it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Scratch copy of matrix for onDraw, so the mirror can be added without touching matrix and
     * without allocating on each frame.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Set when the bitmap must be fitted and centred while the view may not have a size yet.
     * centreIfNeeded clears it once it runs with a non-zero size.
     */
    private boolean needCentre;
    /**
     * The frame, buttons and hit tests ignore this flag. That works because the mirror is taken
     * about the bitmap's own centre, so its outline stays in place.
     */
    private boolean flipped;

    private String text = "";
    private String color;
    private String font;
    private int align = 1;
    private int circle;
    private boolean edit;

    /**
     * 13 dp in pixels, e.g. 39 px at density 3. It serves as both the drawn button radius and the
     * hit radius, so the two always match.
     */
    private final float buttonRadius;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * Gesture state: lastX and lastY hold the previous drag point; lastDistance and lastAngle hold
     * the previous finger distance and angle from the bitmap centre.
     */
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    public StickerView(Context context, boolean textSticker) {
        super(context);
        this.textSticker = textSticker;
        float density = getResources().getDisplayMetrics().density;
        buttonRadius = 13 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        buttonPaint.setStyle(Paint.Style.FILL);
        iconPaint.setStrokeWidth(2 * density);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setColor(Color.WHITE);
    }

    /** Sets the bitmap; with centre it is placed anew at the middle, otherwise it keeps its place, size and angle. */
    public void setWaterMark(Bitmap bitmap, boolean centre) {
        // A forced centre also clears the mirror. With no earlier bitmap there is no place to
        // keep, so that bitmap is centred too.
        if (centre || mBitmap == null) {
            needCentre = true;
            flipped = false;
        } else {
            // Shifts by half the size difference in bitmap units, so the new bitmap keeps the old
            // one's centre: old 200x100 and new 300x100 give -50,0.
            matrix.preTranslate((mBitmap.getWidth() - bitmap.getWidth()) / 2f, (mBitmap.getHeight() - bitmap.getHeight()) / 2f);
        }
        mBitmap = bitmap;
        // Runs at once if the view already has a size; otherwise onSizeChanged does it later.
        centreIfNeeded();
        invalidate();
    }

    private void centreIfNeeded() {
        // Without a size the fit scale would be zero or infinite, so the work waits and needCentre
        // stays set.
        if (!needCentre || mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fits inside the view but never enlarges: a 1000x800 view and a 2000x400 bitmap give
        // min(0.5, 2) = 0.5, which stays under the cap of 1.
        float scale = Math.min(1f, Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight()));
        matrix.reset();
        // Centres first, then scales about the view centre, so the scaled bitmap stays centred.
        matrix.postTranslate((getWidth() - mBitmap.getWidth()) / 2f, (getHeight() - mBitmap.getHeight()) / 2f);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        needCentre = false;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getFont() {
        return font;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getAlign() {
        return align;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public int getCircle() {
        return circle;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    /** The edit corner is drawn with the others while the sticker is selected. */
    public boolean isDrawedit() {
        return isFocusable();
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // Redraws so the frame and buttons appear or vanish as soon as selection changes.
        invalidate();
    }

    /** Tints the bitmap: every pixel takes the colour, keeping its own alpha. */
    public void changeColor(int color) {
        // Needs a bitmap already set. The tint is baked into a new bitmap that replaces mBitmap,
        // so a second call recolours the tinted result, whose alpha is unchanged.
        Bitmap tinted = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(mBitmap, 0, 0, paint);
        mBitmap = tinted;
        invalidate();
    }

    public RectF getContentRect() {
        // These are the axis-aligned bounds of the transformed bitmap. When it is rotated they
        // cover more than the bitmap, so presses near those corners also start a drag.
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** The bitmap's corners top-left, top-right, bottom-right, bottom-left and its centre, in view coordinates. */
    private float[] mappedPoints() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        // Point n sits at indices 2n and 2n+1, the order isInCorner relies on; the centre is at 8
        // and 9.
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2f, h / 2f};
        matrix.mapPoints(points);
        return points;
    }

    /** Whether x,y falls on the button at the given corner (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left). */
    private boolean isInCorner(int corner, float x, float y) {
        // Buttons exist only while the sticker is selected, so an unselected sticker never reports
        // a hit.
        if (mBitmap == null || !isFocusable()) {
            return false;
        }
        float[] p = mappedPoints();
        // Uses a circle around the mapped corner, so hit areas follow rotation and scale.
        return Math.hypot(x - p[2 * corner], y - p[2 * corner + 1]) <= buttonRadius;
    }

    public boolean isInDelete(int x, int y) {
        return isInCorner(0, x, y);
    }

    public boolean isInEdit(int x, int y) {
        return isInCorner(1, x, y);
    }

    public boolean isInController(int x, int y) {
        return isInCorner(2, x, y);
    }

    public boolean isInFlip(int x, int y) {
        return isInCorner(3, x, y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // First point at which a bitmap set before layout can be centred.
        centreIfNeeded();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        drawMatrix.set(matrix);
        if (flipped) {
            // Mirrors in bitmap space about the bitmap centre, before matrix moves it.
            drawMatrix.preScale(-1, 1, mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f);
        }
        canvas.drawBitmap(mBitmap, drawMatrix, bitmapPaint);
        // Unselected stickers draw only the bitmap.
        if (!isFocusable()) {
            return;
        }
        float[] p = mappedPoints();
        path.reset();
        // The frame joins the four mapped corners, so it turns with the bitmap instead of
        // following the bounding box.
        path.moveTo(p[0], p[1]);
        path.lineTo(p[2], p[3]);
        path.lineTo(p[4], p[5]);
        path.lineTo(p[6], p[7]);
        path.close();
        canvas.drawPath(path, framePaint);
        // Icon half-size, 40% of the button radius; each icon is drawn after its button so it sits
        // on top.
        float s = buttonRadius * 0.4f;

        drawButton(canvas, p[0], p[1], 0xFFE53935);
        canvas.drawLine(p[0] - s, p[1] - s, p[0] + s, p[1] + s, iconPaint);
        canvas.drawLine(p[0] - s, p[1] + s, p[0] + s, p[1] - s, iconPaint);

        drawButton(canvas, p[2], p[3], 0xFF43A047);
        canvas.drawLine(p[2] - s, p[3] + s, p[2] + s, p[3] - s, iconPaint);
        canvas.drawLine(p[2] - s, p[3] + s, p[2] - s / 3f, p[3] + s, iconPaint);

        drawButton(canvas, p[6], p[7], 0xFFFB8C00);
        canvas.drawLine(p[6], p[7] - s, p[6], p[7] + s, iconPaint);
        path.reset();
        path.moveTo(p[6] - s / 4f, p[7] - s / 2f);
        path.lineTo(p[6] - s * 1.2f, p[7]);
        path.lineTo(p[6] - s / 4f, p[7] + s / 2f);
        path.moveTo(p[6] + s / 4f, p[7] - s / 2f);
        path.lineTo(p[6] + s * 1.2f, p[7]);
        path.lineTo(p[6] + s / 4f, p[7] + s / 2f);
        path.close();
        canvas.drawPath(path, iconPaint);

        drawButton(canvas, p[4], p[5], 0xFF1E88E5);
        canvas.drawLine(p[4] - s, p[5] - s, p[4] + s, p[5] + s, iconPaint);
        canvas.drawLine(p[4] + s, p[5] + s, p[4] + s, p[5] + s / 3f, iconPaint);
        canvas.drawLine(p[4] + s, p[5] + s, p[4] + s / 3f, p[5] + s, iconPaint);
        canvas.drawLine(p[4] - s, p[5] - s, p[4] - s, p[5] - s / 3f, iconPaint);
        canvas.drawLine(p[4] - s, p[5] - s, p[4] - s / 3f, p[5] - s, iconPaint);
    }

    private void drawButton(Canvas canvas, float x, float y, int color) {
        buttonPaint.setColor(color);
        canvas.drawCircle(x, y, buttonRadius, buttonPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch reach views below while the sticker is unselected or has
        // no bitmap.
        if (!isFocusable() || mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Where buttons overlap, as on a tiny sticker, the order of checks sets priority:
                // delete, then scale/rotate, then flip, then edit.
                mode = MODE_NONE;
                if (isInCorner(0, x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (isInCorner(2, x, y)) {
                    float[] c = mappedPoints();
                    mode = MODE_ZOOM_ROTATE;
                    // Starting distance and angle from the centre; moves scale and rotate relative
                    // to these.
                    lastDistance = (float) Math.hypot(x - c[8], y - c[9]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - c[9], x - c[8]));
                    return true;
                }
                if (isInCorner(3, x, y)) {
                    flipped = !flipped;
                    invalidate();
                    return true;
                }
                if (isInCorner(1, x, y)) {
                    // Consumed so the press starts no drag and mode stays MODE_NONE.
                    return true;
                }
                if (!getContentRect().contains(x, y)) {
                    // Returning false on ACTION_DOWN means this view gets no further events from
                    // this gesture.
                    return false;
                }
                mode = MODE_DRAG;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // postTranslate works in view space, so the sticker moves exactly as far as
                    // the finger at any scale or angle.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == MODE_ZOOM_ROTATE) {
                    float[] c = mappedPoints();
                    float distance = (float) Math.hypot(x - c[8], y - c[9]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[9], x - c[8]));
                    // Skips scaling within one button radius of the centre, where tiny distances
                    // give huge ratios, and lastDistance is kept. Later, 100 then 150 gives scale
                    // 1.5.
                    if (distance >= buttonRadius && lastDistance > 0) {
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, c[8], c[9]);
                        lastDistance = distance;
                    }
                    // Rotates about the centre by the change in angle. When atan2 wraps at ±180°
                    // the step can be about ±358°, which looks the same as the small turn.
                    matrix.postRotate(angle - lastAngle, c[8], c[9]);
                    lastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the mode makes later stray moves do nothing.
                mode = MODE_NONE;
                return true;
        }
        return true;
    }
}

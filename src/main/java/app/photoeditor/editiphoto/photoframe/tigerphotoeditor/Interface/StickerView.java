/*
 * Shows one bitmap sticker in a view and edits it by touch, keeping all placement in a single
 * matrix that maps bitmap pixels to view coordinates. The matrix is set up once the view has a
 * size and a bitmap. After that, drags and handle pulls add to it. Drawing, hit tests and handle
 * positions all read it back through the mapped corners and centre. Each ACTION_DOWN picks a
 * gesture mode, and each ACTION_MOVE applies only the change since the last event. Deleting,
 * entering edit and raising to the top are passed to an OperationListener.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker laid over the photo: drag it to move it, pull its bottom-right handle to
 * scale and rotate it, tap its top-left handle to delete it. The frame and handles show only
 * while it is in edit.
 */
public class StickerView extends View {

    /**
     * Gesture state, chosen on ACTION_DOWN and read on ACTION_MOVE. MODE_NONE makes moves do
     * nothing until the next down.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_ROTATE = 2;

    private Bitmap mBitmap;
    /**
     * Post-multiplied by every change, so each translate, scale or rotate applies in view space on
     * top of what came before.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Set once the first centring has run. setBitmap clears it so a new bitmap is placed again,
     * while later size changes keep the user's transform.
     */
    private boolean placed;
    private boolean isInEdit;
    private OperationListener operationListener;

    /**
     * 13dp. It is both the drawn radius of the two handles and how near a touch must land to hit
     * one.
     */
    private final float handleRadius;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;
    /**
     * Finger distance and angle in degrees from the sticker centre at the last handled move of a
     * handle pull.
     */
    private float lastDistance;
    private float lastAngle;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 13 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(2 * density);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setColor(Color.WHITE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        placed = false;
        placeIfNeeded();
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Centres the bitmap once the view has a size, shrunk to fit if it is larger than the view. */
    private void placeIfNeeded() {
        if (placed || mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fits within 80% of the view and never enlarges. Example: a 1000x800 view and a 2000x1000
        // bitmap give min(1, 800/2000 = 0.4, 640/1000 = 0.64) = 0.4.
        float scale = Math.min(1f, Math.min(getWidth() * 0.8f / mBitmap.getWidth(), getHeight() * 0.8f / mBitmap.getHeight()));
        matrix.reset();
        // Centres the bitmap first, then scales about the view centre, so it stays centred at any
        // scale.
        matrix.postTranslate((getWidth() - mBitmap.getWidth()) / 2f, (getHeight() - mBitmap.getHeight()) / 2f);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        placed = true;
    }

    /** The bitmap's corners top-left, top-right, bottom-right, bottom-left and its centre, in view coordinates. */
    private float[] mappedPoints() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2f, h / 2f};
        matrix.mapPoints(points);
        return points;
    }

    private boolean isInBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that can't be inverted maps no touch back into the bitmap, so the touch counts
        // as a miss.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Bounds are inclusive, so a touch exactly on the edge still hits.
        return point[0] >= 0 && point[0] <= mBitmap.getWidth() && point[1] >= 0 && point[1] <= mBitmap.getHeight();
    }

    private boolean isNear(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeIfNeeded();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        // Returns at once when already placed, so calling it before each draw and touch costs
        // little.
        placeIfNeeded();
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);
        if (!isInEdit) {
            return;
        }
        float[] p = mappedPoints();
        // j wraps 3 back to 0, which closes the outline from bottom-left to top-left. The outline
        // turns with the sticker because the corners are mapped.
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], framePaint);
        }
        // Half-size of the handle icons, 40% of the handle radius.
        float s = handleRadius * 0.4f;

        handlePaint.setColor(0xFFE53935);
        // Delete handle on the mapped top-left corner, marked with an X.
        canvas.drawCircle(p[0], p[1], handleRadius, handlePaint);
        canvas.drawLine(p[0] - s, p[1] - s, p[0] + s, p[1] + s, iconPaint);
        canvas.drawLine(p[0] - s, p[1] + s, p[0] + s, p[1] - s, iconPaint);

        float x = p[4];
        float y = p[5];
        handlePaint.setColor(0xFF1E88E5);
        // Scale-and-rotate handle on the mapped bottom-right corner, marked with a two-headed
        // diagonal arrow.
        canvas.drawCircle(x, y, handleRadius, handlePaint);
        canvas.drawLine(x - s, y - s, x + s, y + s, iconPaint);
        canvas.drawLine(x + s, y + s, x + s, y + s / 3f, iconPaint);
        canvas.drawLine(x + s, y + s, x + s / 3f, y + s, iconPaint);
        canvas.drawLine(x - s, y - s, x - s, y - s / 3f, iconPaint);
        canvas.drawLine(x - s, y - s, x - s / 3f, y - s, iconPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            // Not consuming the event lets the touch reach views beneath when there is nothing to
            // show.
            return false;
        }
        placeIfNeeded();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = mappedPoints();
                // Handles are tested only while in edit and before the body. The delete handle
                // wins where the two overlap, and deletion fires on the down itself.
                if (isInEdit && isNear(x, y, p[0], p[1])) {
                    mode = MODE_NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (isInEdit && isNear(x, y, p[4], p[5])) {
                    mode = MODE_ZOOM_ROTATE;
                    lastDistance = (float) Math.hypot(x - p[8], y - p[9]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]));
                    return true;
                }
                if (!isInBitmap(x, y)) {
                    // A false on the down means this view gets no more events of the gesture, so a
                    // touch beside the sticker reaches views below it.
                    return false;
                }
                mode = MODE_DRAG;
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    // onEdit is called only when entering edit; onTop is called on every body
                    // press.
                    if (!isInEdit) {
                        operationListener.onEdit(this);
                    }
                    operationListener.onTop(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == MODE_ZOOM_ROTATE) {
                    // The centre is recomputed on each move because earlier moves may have shifted
                    // it. Scaling about it leaves it fixed, so the same point serves the rotation.
                    float[] c = mappedPoints();
                    float distance = (float) Math.hypot(x - c[8], y - c[9]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[9], x - c[8]));
                    // Scales only when the finger is at least a handle radius from the centre.
                    // When skipped, lastDistance is kept, so the next scale is relative to the
                    // last accepted distance. Example: 100 then 150 gives a scale of 1.5.
                    if (distance >= handleRadius && lastDistance > 0) {
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, c[8], c[9]);
                        lastDistance = distance;
                    }
                    // Rotates by the change in angle. Crossing the atan2 wrap, 179 to -179 gives
                    // -358, the same turn as +2 degrees.
                    matrix.postRotate(angle - lastAngle, c[8], c[9]);
                    lastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the mode so stray moves before the next down do nothing.
                mode = MODE_NONE;
                return true;
        }
        // Other actions, such as extra pointers going down, are consumed and change nothing.
        return true;
    }

    /**
     * Callbacks to the screen that holds the stickers.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}

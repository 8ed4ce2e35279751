package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.touchlistener;

import android.view.MotionEvent;
import android.view.View;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.OnTouch;

/**
 * Lets the finger drag the view it is set on; two fingers also pinch-scale and rotate it.
 * Finger positions are taken in screen coordinates, which do not move with the view.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Null when the no-argument constructor is used; checked before each use.
     */
    private OnTouch onTouch;

    /** How many fingers the previous positions below are for (1 or 2). */
    private int pointers;
    private int id0;
    private int id1;
    private float prevX0;
    private float prevY0;
    private float prevX1;
    private float prevY1;

    public MultiTouchListener() {
    }

    public MultiTouchListener(OnTouch onTouch) {
        this.onTouch = onTouch;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onTouch != null) {
                    onTouch.removeBorder();
                }
                // A new gesture starts from the fingers now down, dropping any earlier ones.
                remember(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                remember(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting finger is still in this event at getActionIndex. Skipping it makes
                // the remaining finger the new baseline, so the view does not jump.
                remember(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                move(view, event);
                // Positions are kept after each move, so the next move is measured from this
                // event.
                remember(event, -1);
                break;
        }
        return true;
    }

    /** Keeps the positions of the first one or two fingers, leaving out the one at skipIndex. */
    private void remember(MotionEvent event, int skipIndex) {
        pointers = 0;
        // Only two fingers count; a third is never stored.
        for (int i = 0; i < event.getPointerCount() && pointers < 2; i++) {
            if (i == skipIndex) {
                continue;
            }
            if (pointers == 0) {
                id0 = event.getPointerId(i);
                prevX0 = event.getRawX(i);
                prevY0 = event.getRawY(i);
            } else {
                id1 = event.getPointerId(i);
                prevX1 = event.getRawX(i);
                prevY1 = event.getRawY(i);
            }
            pointers++;
        }
    }

    private void move(View view, MotionEvent event) {
        int index0 = event.findPointerIndex(id0);
        float x0 = event.getRawX(index0);
        float y0 = event.getRawY(index0);
        if (pointers == 1) {
            view.setTranslationX(view.getTranslationX() + x0 - prevX0);
            view.setTranslationY(view.getTranslationY() + y0 - prevY0);
            return;
        }
        int index1 = event.findPointerIndex(id1);
        float x1 = event.getRawX(index1);
        float y1 = event.getRawY(index1);

        // The midpoint between the fingers moves the view.
        view.setTranslationX(view.getTranslationX() + (x0 + x1 - prevX0 - prevX1) / 2f);
        view.setTranslationY(view.getTranslationY() + (y0 + y1 - prevY0 - prevY1) / 2f);

        // Their distance scales it.
        float prevDistance = (float) Math.hypot(prevX1 - prevX0, prevY1 - prevY0);
        float distance = (float) Math.hypot(x1 - x0, y1 - y0);
        // Fingers at one point give a distance of 0; scaling is skipped rather than dividing by
        // it.
        if (prevDistance > 0f && distance > 0f) {
            // The scale is multiplied by the change and has no bounds: at 1.5, fingers going from
            // 100 to 120 apart give 1.8.
            float scale = view.getScaleX() * distance / prevDistance;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }

        // The turn of the line between them rotates it.
        double prevAngle = Math.atan2(prevY1 - prevY0, prevX1 - prevX0);
        double angle = Math.atan2(y1 - y0, x1 - x0);
        // A jump across ±π makes a difference near ±2π, a full turn that looks the same.
        view.setRotation(view.getRotation() + (float) Math.toDegrees(angle - prevAngle));
    }
}

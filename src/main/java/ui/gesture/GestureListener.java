/*
 * Feeds each touch event first to a ScaleGestureDetector and, only while no pinch is in progress,
 * to a GestureDetector. It forwards pinch factors, double taps and confirmed single taps to one
 * optional GestureCallback. Each forwarding method checks the callback for null, so events that
 * arrive before setCallback are dropped. Flings and long presses are consumed without any
 * callback.
 */
package ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 手势识别器，支持缩放、双击、单击等操作。
 */
public class GestureListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public GestureCallback callback;

    public GestureListener(Context context) {
        // The detectors are built from the listener fields, which Java initialises before the
        // constructor body runs, so neither detector receives a null listener.
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public ScaleGestureDetector.OnScaleGestureListener scaleListener =
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // getScaleFactor is the ratio to the previous scale event, not to the start of
                    // the pinch; for example, 1.05 means the span grew 5% since the last call.
                    float scale = detector.getScaleFactor();
                    if (callback != null) {
                        callback.onScale2(scale);
                    }
                    return true;
                }
            };

    public GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (callback != null) {
                        callback.onDoubleTap2(e.getX(), e.getY());
                    }
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (callback != null) {
                        callback.onSingleTap(e.getX(), e.getY());
                    }
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                }
            };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Skipping the gesture detector during a pinch keeps a two-finger gesture from also being
        // reported as a tap or double tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true claims every event for this view, so the view's own touch handling never
        // sees them.
        return true;
    }

    public void setCallback(GestureCallback callback) {
        this.callback = callback;
    }

    public interface GestureCallback {
        void onScale2(float scale);

        void onDoubleTap2(float x, float y);

        void onSingleTap(float x, float y);
    }

}

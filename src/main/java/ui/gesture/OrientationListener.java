/*
 * Maps sensor angles from OrientationEventListener to one of four Surface rotation constants. The
 * callback runs only when that rotation differs from the last one stored in orientation.
 * startListening and stopListening enable and disable the sensor.
 */
package ui.gesture;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

public class OrientationListener extends OrientationEventListener {

    public int orientation = 0;
    public OrientationCallback callback;

    public OrientationListener(Context context, OrientationCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int angle) {
        if (angle == ORIENTATION_UNKNOWN) {
            return;
        }
        // 将角度归入对应的屏幕旋转方向
        int newOrientation;
        // Only the open windows of ±10° around 90, 180 and 270 select a rotation, and every other
        // angle, such as 45 or exactly 100, falls to ROTATION_0. Note that 90 gives ROTATION_270
        // and 270 gives ROTATION_90.
        if (angle > 80 && angle < 100) {
            newOrientation = Surface.ROTATION_270;
        } else if (angle > 170 && angle < 190) {
            newOrientation = Surface.ROTATION_180;
        } else if (angle > 260 && angle < 280) {
            newOrientation = Surface.ROTATION_90;
        } else {
            newOrientation = Surface.ROTATION_0;
        }

        if (orientation != newOrientation) {
            orientation = newOrientation;
            if (callback != null) {
                callback.onOrientationChange(newOrientation);
            }
        }
    }

    public void startListening() {
        enable();
    }

    public void stopListening() {
        disable();
    }

    public interface OrientationCallback {
        void onOrientationChange(int orientation);
    }
}

package ui.util;

import android.view.View;

/** View helpers used by PopupDialog. */
public class ViewUtil {
    /** Lays out and redraws the view again. */
    public static void refresh(View view) {
        // requestLayout schedules a new measure and layout. invalidate redraws even when the size
        // stays the same.
        view.requestLayout();
        view.invalidate();
    }
}

package sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics for the customer-service page. Sizes are px, except the status bar height,
 * which is dp (it is passed to the web page and scaled by density at the native call site).
 */
public abstract class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform has no status_bar_height dimension.
        if (id <= 0) {
            return 0;
        }
        // Converted to dp and truncated: 72 px at density 3.0 gives 24, and 75 px at density 2.75
        // gives 27.
        return (int) (context.getResources().getDimensionPixelSize(id) / getDisplayMetrics(context).density);
    }
}

/*
 * Asks ActivityManager for the running processes and reports true only when the one named like
 * this package has foreground importance.
 */
package sdk.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public abstract class AppStateUtil {

    /** Whether this app's process is in the foreground. */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null process list counts as background.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // The first name match decides the result; a visible but not foreground importance
                // gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}

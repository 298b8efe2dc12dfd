package ui.util;

import android.os.Build;

/** Device-maker checks used by PopupDialog. */
public class RomUtil {
    public static boolean isVivo() {
        // Matched ignoring case, so "VIVO" and "vivo" both count.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

/*
 * Each public method names a resource type and passes it, with the name, to getIdentifier, which
 * searches only the package that the context reports.
 */
package sdk.util;

import android.content.Context;

/**
 * Looks up the SDK's resources by name (Resources.getIdentifier); 0 when there is none.
 */
public abstract class ResourceUtil {

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, name, "anim");
    }

    public static int getRaw(Context context, String name) {
        return getIdentifier(context, name, "raw");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // For example, getLayout(context, "main") asks for layout "main" in
        // context.getPackageName(); ids are looked up by name at run time rather than through R.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

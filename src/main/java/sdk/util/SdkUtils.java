package sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.util.Md5Util;

/** Manifest meta-data and media file names for the customer-service page. */
public abstract class SdkUtils {

    /** String value of an application meta-data entry; "0" when it is absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Values of any type are rendered by String.valueOf, e.g. integer meta-data 5 becomes
            // "5". A stored 0 and a missing key both yield "0".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /** Local file name for a downloaded media url (md5 of the url). */
    public static String buildName(String src) {
        return Md5Util.INSTANCE.md5(src);
    }

    /** Local file name for a downloaded media url, salted so it differs from buildName(src). */
    public static String buildName(String src, String salt) {
        return Md5Util.INSTANCE.md5(src + salt);
    }

    /** Message key of an uploaded file: md5 of its name and the current time. */
    public static String buildKey(String name) {
        // The time makes repeated calls with one name differ, but two calls in the same
        // millisecond give the same key.
        return Md5Util.INSTANCE.md5(name + System.currentTimeMillis());
    }
}

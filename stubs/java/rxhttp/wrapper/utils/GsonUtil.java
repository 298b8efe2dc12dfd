// Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil: only the members this app calls.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonUtil {

    /**
     * A plain Gson, unlike RxHttp's own GsonUtil, which builds one with HTML escaping disabled and
     * lenient number adapters.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}

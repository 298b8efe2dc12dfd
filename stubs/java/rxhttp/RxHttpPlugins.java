// Stand-in for RxHttp's rxhttp.RxHttpPlugins: only the members this app calls.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Consumer;
import rxhttp.wrapper.param.Param;

/** Holds the OkHttpClient every request uses and the hook run on each request's params. */
public final class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient okClient;
    private boolean debug;
    private Consumer<Param<?>> onParamAssembly;

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public static OkHttpClient getOkHttpClient() {
        return plugins.okClient;
    }

    public static boolean isDebug() {
        return plugins.debug;
    }

    /** Runs the assembly hook, unless the param turned it off. */
    public static void onParamAssembly(Param<?> param) {
        if (plugins.onParamAssembly != null && param.isAssemblyEnabled()) plugins.onParamAssembly.accept(param);
    }
}

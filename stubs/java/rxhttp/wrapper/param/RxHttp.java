// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttp: only the members this app calls.
package rxhttp.wrapper.param;

import android.util.Log;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.CallFactory;

/** Request builder over a Param; newCall runs the assembly hook and uses RxHttpPlugins' client. */
public class RxHttp implements CallFactory {

    private final Param<?> param;
    private long connectTimeoutMillis;
    private RequestBody body;

    private RxHttp(Param<?> param) {
        this.param = param;
    }

    public static RxHttp get(String url) {
        return new RxHttp(new NoBodyParam(url, Method.GET));
    }

    /**
     * Both factories return this one class, where the generated RxHttp returns typed builders
     * (RxHttpNoBodyParam for get, RxHttpFormParam for postForm), so here addFile can be called on
     * a get request and fails only when it casts.
     */
    public static RxHttp postForm(String url) {
        return new RxHttp(new FormParam(url, Method.POST));
    }

    public RxHttp setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addPath(String key, Object value) {
        param.addPath(key, value);
        return this;
    }

    public RxHttp addQuery(String key, Object value) {
        param.addQuery(key, value);
        return this;
    }

    /** Only on postForm requests. */
    public RxHttp addFile(String key, File file) {
        ((FormParam) param).addFile(key, file);
        return this;
    }

    /** Sent instead of the param's own body. */
    public RxHttp setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public RxHttp connectTimeout(long millis) {
        connectTimeoutMillis = millis;
        return this;
    }

    @Override
    public Call newCall() {
        RxHttpPlugins.onParamAssembly(param);
        Request request = param.buildRequest();
        if (body != null) request = request.newBuilder().method(request.method(), body).build();
        if (RxHttpPlugins.isDebug()) Log.d("RxHttp", request.method() + " " + request.url());
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        if (connectTimeoutMillis > 0) {
            client = client.newBuilder().connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS).build();
        }
        return client.newCall(request);
    }
}

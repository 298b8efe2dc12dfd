// Stand-in for RxHttp's rxhttp.wrapper.param.Param: only the members this app calls.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

/** Url, method, headers and query of one request; subclasses add the body. */
@SuppressWarnings("unchecked")
public abstract class Param<P extends Param<P>> {

    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<KeyValuePair> queryParam = new ArrayList<>();
    private boolean assemblyEnabled = true;

    public Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public P addHeader(String key, String value) {
        headers.add(key, value);
        return (P) this;
    }

    /** false: the RxHttpPlugins assembly hook is not run for this request. */
    public P setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return (P) this;
    }

    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    /** Fills the {key} placeholder of the url. */
    public P addPath(String key, Object value) {
        url = url.replace("{" + key + "}", text(value));
        return (P) this;
    }

    public P addQuery(String key, Object value) {
        queryParam.add(new KeyValuePair(key, value));
        return (P) this;
    }

    /** Body param (form/json), or a query param for a request without body. */
    public abstract P add(String key, Object value);

    /** null for a request without body. */
    public abstract RequestBody getRequestBody();

    public HttpUrl getHttpUrl() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (KeyValuePair pair : queryParam) {
            builder.addQueryParameter(pair.getKey(), text(pair.getValue()));
        }
        return builder.build();
    }

    public Request buildRequest() {
        return new Request.Builder()
            .url(getHttpUrl())
            .headers(headers.build())
            .method(method.name(), getRequestBody())
            .build();
    }

    static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}

// Stand-in for RxHttp's rxhttp.wrapper.param.NoBodyParam: only the members this app calls.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

/** GET request: every param goes into the query string. */
public class NoBodyParam extends Param<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}

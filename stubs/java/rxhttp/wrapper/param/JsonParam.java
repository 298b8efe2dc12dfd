// Stand-in for RxHttp's rxhttp.wrapper.param.JsonParam: only the members this app calls.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/** JSON object body. */
public class JsonParam extends Param<JsonParam> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** null until the first add. */
    private Map<String, Object> bodyParam;

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        if (bodyParam == null) bodyParam = new LinkedHashMap<>();
        bodyParam.put(key, value);
        return this;
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        String json = bodyParam == null ? "{}" : GsonUtil.toJson(bodyParam);
        return RequestBody.create(json, JSON);
    }
}

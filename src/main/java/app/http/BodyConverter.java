/*
 * Declares a two-way converter between OkHttp bodies and objects: responses are read into a
 * reflected type, and objects are written as request bodies.
 */
package app.http;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface BodyConverter {

    Object convertResponse(ResponseBody responseBody, Type responseType, boolean isRedirect) throws IOException;

    RequestBody convertRequest(Object requestBody) throws IOException;

}

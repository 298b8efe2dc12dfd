package app.http;

import java.io.IOException;
import java.lang.reflect.Type;

import network.HttpRequestBody;
import network.HttpResponseBody;

/**
 * convertResponse turns a response body into the given Type; convertRequest builds a request body.
 */
public interface BodyConverter {

    Object convertResponse(HttpResponseBody responseBody, Type responseType, boolean isRedirect) throws IOException;

    HttpRequestBody convertRequest(Object requestBody) throws IOException;

}

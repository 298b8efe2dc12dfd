/*
 * Marks a body converter as JSON and shares one UTF-8 JSON media type.
 */
package app.http;

import okhttp3.MediaType;

public interface JsonBodyConverter extends BodyConverter {

    MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

}

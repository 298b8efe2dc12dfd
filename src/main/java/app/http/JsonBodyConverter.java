package app.http;

import network.ContentType;

public interface JsonBodyConverter extends BodyConverter {

    /**
     * An interface field, so it is implicitly public static final and parsed once.
     */
    ContentType JSON_MEDIA_TYPE = ContentType.parse("application/json; charset=UTF-8");

}

package app.http;

/**
 * Accepts a single value and returns no result.
 */
public interface ValueConsumer {

    /**
     * Takes any Object; nothing is returned to the caller.
     */
    void accept(Object value);
}

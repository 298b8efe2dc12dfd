package app.runtime;

/**
 * Final and unchecked, so callers need no throws clause for it.
 */
public final class StateFailure extends RuntimeException {

    /**
     * Constructs a StateFailure with the specified detail message.
     */
    public StateFailure(String s) {
        super(s);
    }
}

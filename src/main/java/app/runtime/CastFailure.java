package app.runtime;

/**
 * Catchable as ClassCastException; the message goes straight to the superclass.
 */
public class CastFailure extends ClassCastException {

    /**
     * Constructs a {@code CastFailure} with the given detail message.
     */
    public CastFailure(String s) {
        super(s);
    }
}

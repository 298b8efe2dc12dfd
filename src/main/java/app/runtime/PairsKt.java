package app.runtime;

/** Builds a pair from two values. */
public abstract class PairsKt {

    /**
     * Always returns a new holder, keeping the arguments in first, second order.
     */
    public static final AppContextHolder toPair(Object first, Object second) {
        return new AppContextHolder(first, second);
    }
}

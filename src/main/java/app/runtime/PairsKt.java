package app.runtime;

/** Builds a pair from two values. */
public abstract class PairsKt {

    /**
     * Always returns a new holder, keeping the arguments in first, second order.
     */
    public static final kotlin.Pair<Object, Object> toPair(Object first, Object second) {
        return new kotlin.Pair<>(first, second);
    }
}

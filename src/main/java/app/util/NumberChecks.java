/*
 * Holds one static integer test, strictly below -4, so -5 passes and -4 does not.
 */
package app.util;

public abstract class NumberChecks {

    public static final boolean isBelowMinusFour(int n) {
        return n < -4;
    }
}

/*
 * Stateless class with one shared instance reached through INSTANCE.
 */
package app.runtime;

public final class EmptyHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();

}

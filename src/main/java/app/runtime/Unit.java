/*
 * Stateless shared value whose string form is always the fixed text kotlin.Unit.
 */
package app.runtime;

public final class Unit {

    public static final Unit INSTANCE = new Unit();


    @Override
    public String toString() {
        return "kotlin.Unit";
    }

}

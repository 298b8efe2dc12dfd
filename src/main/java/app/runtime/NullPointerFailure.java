/*
 * NullPointerException subtype that adds no state and has only the no-message constructor.
 */
package app.runtime;

public class NullPointerFailure extends NullPointerException {

}

/*
 * RuntimeException subtype that adds nothing and can be built only without a message.
 */
package app.runtime;

public class RuntimeFailure extends RuntimeException {

}

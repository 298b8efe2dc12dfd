/*
 * Pairs an arbitrary value with an integer code; both fields are public and mutable.
 */
package sdk.util;

public class ValueHolder {
    public Object value;
    public int code;
    
    public ValueHolder(Object value, int code) {
        this.value = value;
        this.code = code;
    }
    
    public Object getValue() {
        return this.value;
    }
    
    public int getCode() {
        return this.code;
    }
}

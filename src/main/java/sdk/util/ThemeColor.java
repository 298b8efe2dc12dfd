/*
 * Lists five selectable theme colours; getAll returns a new array of all five on each call, in
 * declaration order, so callers may modify it.
 */
package sdk.util;

public enum ThemeColor {
    /**
     * 清新蓝
     */
    LIGHT_BLUE,
    /**
     * 蓝
     */
    DARK_BLUE,
    /**
     * 红
     */
    RED,
    /**
     * 绿
     */
    GREEN,
    /**
     * 黑
     */
    BLACK;
    
    public static ThemeColor[] getAll() {
        return new ThemeColor[] {
                LIGHT_BLUE,
                DARK_BLUE,
                RED,
                GREEN,
                BLACK
        };
    }
    
}

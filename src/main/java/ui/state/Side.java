/*
 * Names the four sides: left, right, top and bottom.
 */
package ui.state;

public enum Side{
    Left,
    Right,
    Top,
    Bottom
}

/*
 * Four panel states: open, closed and the transitions between them.
 */
package ui.state;

public enum PanelState {
    Open,
    Close,
    Opening,
    Closing
}

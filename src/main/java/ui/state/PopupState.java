/*
 * Four popup states: shown, dismissed and the transitions into each.
 */
package ui.state;

public enum PopupState {
    Show,
    Showing,
    Dismiss,
    Dismissing;
}

package ui.state;

/** Type of PopupInfo.popupAnimator; popups are shown without animation, nothing calls it. */
public abstract class PopupAnimator {
}

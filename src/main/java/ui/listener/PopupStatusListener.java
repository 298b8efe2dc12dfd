package ui.listener;

/** Type of PopupInfo.popupStatus; nothing in the app calls it. */
public interface PopupStatusListener {
}

/*
 * Exposes one style resource id as a constant assigned in a static initializer.
 */
package popup;

public abstract class PopupStyles {
    public static final int POPUP_STYLE_ID;

    static {
        // style resource id
        POPUP_STYLE_ID = 2131821658;
    }
}

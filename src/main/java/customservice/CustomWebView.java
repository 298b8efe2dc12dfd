package customservice;

import android.content.Context;
import android.webkit.WebView;

/** The customer-service chat WebView. */
public class CustomWebView extends WebView {

    /** Scroll callbacks of the chat page (implemented by ChatActivity). */
    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onOverScrolled(int l, int t, int oldl, int oldt);

        void onScrollStopped(int l, int t, int oldl, int oldt);
    }

    /**
     * Without a (Context, AttributeSet) constructor this view can't be inflated from XML, only
     * created in code.
     */
    public CustomWebView(Context context) {
        super(context);
    }
}

// Stand-in for RxHttp's rxhttp.wrapper.CallFactory: only the members this app calls.
package rxhttp.wrapper;

import okhttp3.Call;

/** Something that can start an OkHttp call (RxHttp, and the app's HttpRequest). */
public interface CallFactory {
    Call newCall();
}

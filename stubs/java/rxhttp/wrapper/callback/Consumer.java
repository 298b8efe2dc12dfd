// Stand-in for RxHttp's rxhttp.wrapper.callback.Consumer: only the members this app calls.
package rxhttp.wrapper.callback;

public interface Consumer<T> {
    void accept(T t);
}

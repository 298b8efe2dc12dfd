// Stand-in for RxHttp's rxhttp.wrapper.param.Method: only the members this app calls.
package rxhttp.wrapper.param;

public enum Method {
    /**
     * Only GET and POST; RxHttp has more.
     */
    GET,
    POST
}

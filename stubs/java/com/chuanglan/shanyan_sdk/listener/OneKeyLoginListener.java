// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/** Result of the login on the auth page: code 1000 with result {"token": ...}. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}

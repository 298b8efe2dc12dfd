// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.listener.InitListener): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/** Result of OneKeyLoginManager.init. */
public interface InitListener {
    void getInitStatus(int code, String result);
}

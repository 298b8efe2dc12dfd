// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/** Result of opening the carrier auth page: code 1000 = opened, anything else = unavailable. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}

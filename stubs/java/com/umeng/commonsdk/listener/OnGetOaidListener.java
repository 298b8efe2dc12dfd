// Stand-in for Umeng's OAID callback (see UMConfigure in this folder).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}

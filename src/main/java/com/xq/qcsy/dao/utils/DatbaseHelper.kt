package com.xq.qcsy.dao.utils

import h5.b
import i5.p_2
import i5.r_2
import j5.d_2
import y5.a_2

object DatbaseHelper {

    /**
     * Each result is passed to exactly one callback: onSuccess with the value or onFailed with the
     * error. The disposable handed to onSubscribe is dropped, so callers cannot cancel.
     */
    fun <T> p_2<T>.subscribeDbResult(onSuccess:(T) -> Unit, onFailed:(Throwable) -> Unit){
        this.f(a_2.c())
            .d(b.c())
            .a(object : r_2<T> {
                override fun onError(e: Throwable) {
                    onFailed.invoke(e)
                }

                override fun onSubscribe(d: d_2) {
                }

                override fun onSuccess(t: T) {
                    onSuccess.invoke(t)
                }
            })
    }

}

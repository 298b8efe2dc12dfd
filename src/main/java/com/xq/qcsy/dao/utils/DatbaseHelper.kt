package com.xq.qcsy.dao.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

object DatbaseHelper {

    /**
     * Each result is passed to exactly one callback: onSucceed with the value or onError with the
     * error. The disposable handed to onSubscribe is dropped, so callers cannot cancel.
     */
    fun <T : Any> subscribeDbResult(single: Single<T>, onSucceed:(T) -> Unit, onError:(Throwable) -> Unit){
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<T> {
                override fun onError(e: Throwable) {
                    onError.invoke(e)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: T) {
                    onSucceed.invoke(t)
                }
            })
    }

}

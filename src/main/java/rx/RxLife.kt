package rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Delivers on the main thread and stops when [owner] is destroyed, so a late reply does not
 * touch a closed screen. Call on the main thread.
 */
fun <T : Any> Observable<T>.bindLife(owner: LifecycleOwner): Observable<T> {
    // A PublishSubject keeps no value, so the stream stops only on a destroy that happens after
    // subscription.
    val destroyed = PublishSubject.create<Unit>()
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(Unit)
    })
    // After destroyed emits, takeUntil disposes upstream and nothing more reaches the main thread.
    return observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyed)
}

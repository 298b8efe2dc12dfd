package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

object CountdownManager {

    /**
     * Counts down once a second from [seconds] to 0 on the owner's main scope: onTick(seconds)
     * comes 1 s after the start, onTick(0) after seconds + 1 s, then onFinish. onStart gets the
     * countdown's own scope (a child of the owner's), so cancelling it stops only the countdown.
     */
    fun countDown(
        owner: LifecycleOwner,
        seconds: Int,
        onStart: (CoroutineScope) -> Unit,
        onFinish: () -> Unit,
        onTick: (Int) -> Unit
    ) {
        val parent = owner.lifecycleScope.coroutineContext
        // A child of the owner's job: it ends when the lifecycle scope is cancelled, and
        // cancelling it leaves the owner running.
        val scope = CoroutineScope(parent + Job(parent.job))
        // Called before launch, so the caller holds the scope before the first tick.
        onStart(scope)
        scope.launch {
            // Gives seconds + 1 ticks. For example, 3 ticks 3, 2, 1, 0 at 1 to 4 s, then finishes.
            // A negative value gives no ticks and finishes at once.
            for (second in seconds downTo 0) {
                delay(1000)
                onTick(second)
            }
            onFinish()
        }
    }
}

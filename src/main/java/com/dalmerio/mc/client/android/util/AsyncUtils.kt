/*
 * Runs work off the caller's flow: debounce wraps a suspend callback so only the last call in a
 * quiet period reaches it inside the given scope, and runAsync runs a blocking action on a new
 * RxJava thread, then reports success or a logged error.
 */
package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.util.navigation2.RunNavigator
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(delayMillis: Long = 500L,
                 scope: CoroutineScope,
                 before: suspend () -> Unit = { idleFun() },
                 after: suspend () -> Unit = { idleFun() },
                 onDebounce: suspend (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    // Each call cancels the pending job, so with a 500 ms delay, calls at 0 and 300 ms run
    // onDebounce once, with the second value, at about 800 ms.
    return { param: T ->
        job?.cancel()
        job = scope.launch {
            before()
            delay(delayMillis)
            onDebounce(param)
            after()
        }
    }
}

fun runAsync(onSuccess: () -> Unit = ::idleFun,
             onError: (Throwable) -> Unit = { error -> (error.message ?: error.toString()).logError(logTag(RunNavigator), error) },
             action: () -> Unit) {
    // Runs the action asynchronously and disposes the observer once it has finished
    Single.fromCallable(action)
        .subscribeOn(Schedulers.newThread())
        .subscribeWith(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(result: Any) {
                onSuccess.invoke()
                dispose()
            }

            override fun onError(th: Throwable) {
                onError.invoke(th)
                dispose()
            }
        })
}

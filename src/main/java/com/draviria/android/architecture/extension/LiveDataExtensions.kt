package com.draviria.android.architecture.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <Result> LiveData<Result>.observeOnce(callback: (Result) -> Unit): Observer<Result> {
    val wrappedObserver = object : Observer<Result> {
        override fun onChanged(result: Result) {
            callback(result)
            // Removes itself after the first value; if none arrives it stays registered, so the
            // returned observer lets callers remove it.
            removeObserver(this)
        }
    }
    observeForever(wrappedObserver)
    return wrappedObserver
}

/**
 * Adds sources to [MediatorLiveData] from two [LiveData]
 * instances and operates with latest values once both are set.
 *
 * @param liveData instance of [LiveData] to combine with.
 * @param block block to invoke with first and second values.
 */
fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (first: T, second: K) -> R,
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        // Emits only once both sources hold non-null values; otherwise the previous result is
        // kept.
        this.value?.let { first ->
            liveData.value?.let { second ->
                result.value = block(first, second)
            }
        }
    }
    // A change on either source recomputes from the latest values of both.
    result.addSource(liveData) {
        this.value?.let { first ->
            liveData.value?.let { second ->
                result.value = block(first, second)
            }
        }
    }
    return result
}

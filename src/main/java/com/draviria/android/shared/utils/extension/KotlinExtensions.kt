/*
 * Unwraps Result values, logs failures through Timber, and rethrows CancellationException instead
 * of returning a value.
 */
package com.draviria.android.shared.utils.extension

import java.util.concurrent.CancellationException
import timber.log.Timber

val Any?.exhaustive get() = Unit

fun <T> Result<T>.getOrNullWithLog(): T? {
    return exceptionOrNull()
        ?.onCancellationRethrow()
        ?.onFailureLog()
        .let { getOrNull() }
}

fun <T> Result<T>.getOrElseWithLog(onFailure: (Throwable) -> T): T {
    // On failure, the lambda's value is returned directly; getOrThrow is reached only on success.
    return exceptionOrNull()
        ?.onCancellationRethrow()
        ?.onFailureLog()
        ?.let { return onFailure(it) }
        ?: getOrThrow()
}

private fun Throwable.onCancellationRethrow() = also { error: Throwable ->
    if (error is CancellationException) {
        throw error
    }
}

private fun Throwable.onFailureLog() = also(Timber::e)

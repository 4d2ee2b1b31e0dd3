/*
 * Pairs each flow value with the one before it; the first only seeds the pair.
 */
package com.draviria.android.shared.utils.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits transform(previous, current) for each value after the first.
 */
fun <T, R> Flow<T>.zipWithNext(transform: suspend (previous: T, current: T) -> R): Flow<R> = flow {
    // A private sentinel rather than null, so a leading null value still counts as a value.
    var previous: Any? = NO_VALUE
    collect { current ->
        @Suppress("UNCHECKED_CAST")
        if (previous !== NO_VALUE) emit(transform(previous as T, current))
        previous = current
    }
}

private val NO_VALUE = Any()

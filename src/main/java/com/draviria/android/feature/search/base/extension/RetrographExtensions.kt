package com.draviria.android.feature.search.base.extension

import com.draviria.mobile.retrograph.model.Error

/**
 * Example: "Bad at [3, 5] [4, 1]; Oops at ". An error without locations ends in "at ".
 */
fun List<Error>.mapRetrographErrors(): String {
    return this.joinToString("; ") { error ->
        val locationsString = error.locations.joinToString(" ") { location ->
            "[${location.line}, ${location.column}]"
        }

        "${error.message} at $locationsString"
    }
}

/** A caught coroutine cancellation goes on up instead of being reported as a failed request. */
fun Exception.throwIfCancel() {
    if (this is kotlinx.coroutines.CancellationException) throw this
}

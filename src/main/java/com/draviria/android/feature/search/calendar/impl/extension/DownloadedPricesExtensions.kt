/*
 * Runs the fallback block only when the result is an Error with code "460". Successes, empty
 * results and other errors pass through unchanged.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import com.draviria.android.feature.search.calendar.impl.domain.model.DownloadedPrices

internal suspend fun DownloadedPrices.onPartnerError(
    block: suspend () -> DownloadedPrices
): DownloadedPrices {
    return when (this) {
        is DownloadedPrices.Error -> if (this.code == "460") {
            block()
        } else {
            this
        }
        else -> this
    }
}

/*
 * Network state for tracking: only whether internet is available.
 */
package com.draviria.android.feature.tracking.collector.domain.info

data class NetworkInfo(
    val isInternetAvailable: Boolean,
)

package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository

/**
 * Contain information about how resource was used during the request and what the result is.
 *
 * @param isUpToDate indicates whenever the last Resource [data] is upToDate. This property refers to the last
 * successful request, so when true, the data is fully legit and ready to be used.
 *
 * When false, data was fetch once, but the last request failed and the last resource status was not updated.
 * Resource [newestError] contain error from last request.
 *
 * @param data contain actual data without any error. These data was was received from the last request which was successful.
 *
 * @param newestError contain error from the network request. See [isUpToDate].
 */
data class LastResourceData<N>(val isUpToDate: Boolean, val data: N?, val newestError: Throwable?)

/*
 * Outcome of loading helpdesk data: only Valid carries the data, and every other case names a kind
 * of failure.
 */
package com.draviria.android.feature.helpdesk.domain.model

sealed interface HelpdeskDataResult {
    data class Valid(val data: HelpdeskData) : HelpdeskDataResult

    data object Offline : HelpdeskDataResult
    data object UnauthorizedError : HelpdeskDataResult
    data object NotFoundError : HelpdeskDataResult
    data object OtherError : HelpdeskDataResult
    data class UnknownError(private val details: String? = null) : HelpdeskDataResult
}

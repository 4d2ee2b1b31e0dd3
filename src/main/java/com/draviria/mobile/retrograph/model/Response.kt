package com.draviria.mobile.retrograph.model

/**
 * A GraphQL answer. data is null when the request failed as a whole; errors lists what failed.
 */
data class Response<TData : Any>(
    val data: TData?,
    val invalid: Boolean = false,
    val errors: List<Error> = emptyList(),
)

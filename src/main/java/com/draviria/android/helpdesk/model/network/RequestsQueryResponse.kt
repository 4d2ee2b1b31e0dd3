/*
 * Wraps a nullable selfService response as its only JSON field.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestsQueryResponse(
    val selfService: SelfServiceResponse?
)

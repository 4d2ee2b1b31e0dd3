/*
 * Carries four optional fields that default to null and a required findBy filter, whose bookingId
 * and accountId are both nullable and have no defaults.
 */
package com.draviria.android.helpdesk.model.network

import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.squareup.moshi.JsonClass

@IgnoreNulls
@JsonClass(generateAdapter = true)
data class RequestsArguments(
    val after: String? = null,
    val first: Int? = null,
    val before: String? = null,
    val last: Int? = null,
    val findBy: RequestQueryInput
) {
    @IgnoreNulls
    @JsonClass(generateAdapter = true)
    class RequestQueryInput(
        val bookingId: Int?,
        val accountId: String?
    )
}

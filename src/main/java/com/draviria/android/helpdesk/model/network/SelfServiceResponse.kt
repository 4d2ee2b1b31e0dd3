/*
 * Holds the requests result, which may be null, a connection or an error.
 */
package com.draviria.android.helpdesk.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfServiceResponse(
    @Alias("Requests") val requests: RequestsQueryResponseUnion?
)

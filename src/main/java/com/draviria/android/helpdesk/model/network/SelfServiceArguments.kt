/*
 * Wraps the arguments for the requests field, which must always be set.
 */
package com.draviria.android.helpdesk.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfServiceArguments(
    @Alias("Requests") val requests: RequestsArguments
)

/*
 * Wraps the self-service arguments as its one required JSON field.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestQueryArguments(
    val selfService: SelfServiceArguments
)

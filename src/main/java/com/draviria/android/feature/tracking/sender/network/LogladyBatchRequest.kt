/*
 * Describes the JSON body for a batch upload: the request holds one Global object with a single
 * cookie string, and Event models one tracked action with two timestamps and destination flags.
 */
package com.draviria.android.feature.tracking.sender.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LogladyBatchRequest(
    val global: Global
) {
    @JsonClass(generateAdapter = true)
    data class Event(
        val timestamp: String,
        val sentTimestamp: String,
        val destinations: Map<String, Boolean>,
        val module: String,
        val category: String,
        val action: String
    )

    @JsonClass(generateAdapter = true)
    data class Global(val exponeaCookie: String)
}

/*
 * Holds an aggregated flight result whose fields all default to empty. isEmpty is false for normal
 * instances. The empty form is an anonymous subclass that overrides isEmpty to true.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.draviria.android.search.travelform.network.response.HashtagMeta
import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class AggregationFlightsResponse(
    val requestId: String = "",
    val hashtags: List<HashtagMeta> = listOf(),
    @field:Alias(name = "all_stopover_airports")
    val allStopoverAirports: List<String> = listOf(),
    val data: List<AggregationFlightResponseSegment> = listOf(),
    val locationHashtags: List<String> = listOf(),
) : JsonObject() {
    open val isEmpty: Boolean
        get() = false

    companion object {
        /**
         * This is a getter, so every read builds a new object. Test isEmpty rather than comparing
         * against this instance.
         */
        val emptyInstance: AggregationFlightsResponse
            get() = object : AggregationFlightsResponse() {
                override val isEmpty: Boolean
                    get() = true
            }
    }
}

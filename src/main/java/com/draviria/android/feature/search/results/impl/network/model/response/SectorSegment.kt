/*
 * Response model in which segment, layover and guarantee are all nullable, so a JSON object
 * missing any of them still parses.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectorSegment(
    val segment: Segment?,
    val layover: Layover?,
    val guarantee: ItineraryGuaranteeType?
) {

    @FallbackEnum(name = "KIWI_COM")
    @JsonClass(generateAdapter = false)
    enum class ItineraryGuaranteeType {
        KIWI_COM,
        CARRIER
    }
}

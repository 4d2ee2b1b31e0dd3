/*
 * Enumerates three station kinds that places can be tagged with.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

/**
 * Moshi adapter generation is disabled here, and the FallbackEnum annotation names AIRPORT.
 */
@FallbackEnum(name = "AIRPORT")
@JsonClass(generateAdapter = false)
enum class StationType {
    AIRPORT,
    BUS_STATION,
    TRAIN_STATION
}

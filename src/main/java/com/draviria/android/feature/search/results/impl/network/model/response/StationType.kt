/*
 * Lists the three kinds a Station's type can hold; Moshi codegen generates no adapter for it, and
 * FallbackEnum names AIRPORT.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@FallbackEnum("AIRPORT")
enum class StationType {
    AIRPORT,
    BUS_STATION,
    TRAIN_STATION
}

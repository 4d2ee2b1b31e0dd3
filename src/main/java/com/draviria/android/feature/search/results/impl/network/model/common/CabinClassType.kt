/*
 * Cabin class values for the search results network models; the FallbackEnum annotation names
 * ECONOMY as its fallback constant, and Moshi codegen generates no adapter for it.
 */
package com.draviria.android.feature.search.results.impl.network.model.common

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum(name = "ECONOMY")
@JsonClass(generateAdapter = false)
enum class CabinClassType {

    ECONOMY,
    PREMIUM_ECONOMY,
    BUSINESS,
    FIRST_CLASS
}

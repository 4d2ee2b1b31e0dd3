/*
 * Lists the four cabin classes used in SeatInfoArguments; the FallbackEnum annotation names
 * ECONOMY as the fallback constant.
 */
package com.draviria.android.feature.amenities.impl.network.request

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum("ECONOMY")
@JsonClass(generateAdapter = false)
internal enum class CabinClassType {
    ECONOMY,
    PREMIUM_ECONOMY,
    BUSINESS,
    FIRST_CLASS
}

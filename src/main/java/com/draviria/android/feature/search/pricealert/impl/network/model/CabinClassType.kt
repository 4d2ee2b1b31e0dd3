/*
 * Lists four cabin classes as a Moshi-annotated enum, with ECONOMY named in its FallbackEnum
 * annotation.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@FallbackEnum(name = "ECONOMY")
enum class CabinClassType {
    ECONOMY,
    PREMIUM_ECONOMY,
    BUSINESS,
    FIRST_CLASS
}

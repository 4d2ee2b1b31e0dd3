/*
 * Enumerates carrier types, serializable with kotlinx, and the FallbackEnum annotation names
 * AIRLINE as the fallback value.
 */
package com.draviria.android.feature.search.pricealert.impl.domain

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import kotlinx.serialization.Serializable

@Serializable
@FallbackEnum(name = "AIRLINE")
enum class CarrierType {
    AIRLINE,
    BUS,
    FERRY,
    PRIVATE_TRANSFER,
    TRAIN
}

/*
 * Audio-video availability values of a SeatInfo result; the FallbackEnum annotation names YES as
 * the fallback.
 */
package com.draviria.android.feature.amenities.impl.network.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum("YES")
@JsonClass(generateAdapter = false)
internal enum class AudioVideoAvailable {
    YES,
    NO,
    BYOD,
    PAID
}

/*
 * Power values a SeatInfo result can report, seven constants including NO; the FallbackEnum
 * annotation names AC as the fallback.
 */
package com.draviria.android.feature.amenities.impl.network.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum("AC")
@JsonClass(generateAdapter = false)
internal enum class PowerAvailable {
    AC,
    USB,
    AC_DC,
    AC_USB,
    DC_USB,
    DC,
    NO
}

/*
 * Wraps an UpdateUnfinishedBookingInput as updateUnfinishedBooking.input; the nested class reuses
 * that name, so the top-level type is written with its full package.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
data class UpdateUnfinishedBookingArguments(
    val updateUnfinishedBooking: UpdateUnfinishedBookingInput
) {

    @Keep
    @IgnoreNulls
    data class UpdateUnfinishedBookingInput(val input: com.draviria.android.feature.unfinishedbooking.impl.network.UpdateUnfinishedBookingInput)
}

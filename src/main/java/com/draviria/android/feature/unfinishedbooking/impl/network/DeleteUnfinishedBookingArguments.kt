/*
 * Holds the delete request's argument: a nested DeleteUnfinishedBooking that declares no
 * properties.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
data class DeleteUnfinishedBookingArguments(
    val deleteUnfinishedBooking: DeleteUnfinishedBooking,
) {

    @IgnoreNulls
    @Keep
    class DeleteUnfinishedBooking
}

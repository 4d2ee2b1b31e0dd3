/*
 * Bundles one booking's common and extended data with its check-ins; the list can hold several
 * CheckIn entries, each with its own code.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model

import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckIn
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.BookingCommon
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.BookingExtended

data class BookingDetail(
    val common: BookingCommon,
    val extended: BookingExtended,
    val checkIns: List<CheckIn>
)

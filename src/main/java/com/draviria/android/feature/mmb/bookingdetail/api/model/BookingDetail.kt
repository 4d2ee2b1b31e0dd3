package com.draviria.android.feature.mmb.bookingdetail.api.model

import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckIn
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.BookingCommon
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.BookingExtended

/**
 * Exposes BookingCommon and BookingExtended members by delegation. A member declared in both would
 * need an explicit override here.
 */
data class BookingDetail(
    val common: BookingCommon,
    val extended: BookingExtended,
    val checkIns: List<CheckIn>
) : BookingCommon by common, BookingExtended by extended

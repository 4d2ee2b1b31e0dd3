/*
 * Pairs a booking detail response, which is always present, with a mambo detail response that may
 * be null.
 */
package com.draviria.android.feature.mmb.base.api.network.response

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse
import com.draviria.android.feature.mmb.base.api.network.response.mambo.MamboBookingDetailResponse

class BookingResponseAggregate(
    val bookingDetail: BookingDetailResponse,
    val mamboBookingDetail: MamboBookingDetailResponse?,
)

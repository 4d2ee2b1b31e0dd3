/*
 * Suspends while the engine downloads one booking's detail response, forwarding the id, option map
 * and authorization, which may be null.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse

private suspend fun downloadBookingResponse(
    engine: BookingEngine,
    bookingId: Int,
    options: Map<String, String>,
    authorization: String?
): BookingDetailResponse = engine.downloadSingleBookingDetail(bookingId, options, authorization)

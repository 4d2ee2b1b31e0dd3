/*
 * Suspends while the engine fetches one booking's Mambo detail response, passing its nullable
 * result through unchanged.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.draviria.android.feature.mmb.base.api.network.response.mambo.MamboBookingDetailResponse

private suspend fun downloadMamboResponse(
    engine: BookingEngine,
    bookingId: Int,
    authorization: String?
): MamboBookingDetailResponse? = engine.downloadMamboBookingDetail(bookingId, authorization)

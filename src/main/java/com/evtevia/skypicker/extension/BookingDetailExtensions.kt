/*
 * Returns true only when some hold-bag combination in the booking detail has a non-empty index
 * list, and false when any part of the chain is null.
 */
package com.evtevia.skypicker.extension

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse

fun BookingDetailResponse.hasHoldBagCombination(): Boolean {
    return baggages?.available?.combinations?.holdBagCombinations?.any {
        !it.indices.isNullOrEmpty()
    } ?: false
}

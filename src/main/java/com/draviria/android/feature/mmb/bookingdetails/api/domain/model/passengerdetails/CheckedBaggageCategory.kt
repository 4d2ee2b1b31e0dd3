/*
 * Classifies checked items as a hold bag, a stroller or Unknown.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

enum class CheckedBaggageCategory {
    HoldBag,
    Stroller,
    Unknown,
}

/*
 * One cabin item: its category, optional dimensions and weight, and a flag for a pending request.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

data class CabinBaggageItem(
    val category: CabinBaggageCategory,
    val dimensions: BaggageDimensions?,
    val weight: Int?,
    val requestInProgress: Boolean,
)

/*
 * One checked item with the same fields as a cabin item: category, optional size and weight, and a
 * pending flag.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

data class CheckedBaggageItem(
    val category: CheckedBaggageCategory,
    val dimensions: BaggageDimensions?,
    val weight: Int?,
    val requestInProgress: Boolean,
)

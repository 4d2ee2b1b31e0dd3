/*
 * Three integer bag measurements, in whatever units the booking answer gives.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

data class BaggageDimensions(
    val height: Int,
    val length: Int,
    val width: Int,
)

/*
 * Holds a carrier's code, name and whether airline check-in is required.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment

data class Carrier(
    val iata: String,
    val name: String,
    val isAirlineCheckInRequired: Boolean
)

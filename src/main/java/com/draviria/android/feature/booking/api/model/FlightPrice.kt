/*
 * Pairs a price with its passenger count and is Serializable, so it can go into intent extras.
 */
package com.draviria.android.feature.booking.api.model

import java.io.Serializable

data class FlightPrice(
    val price: Double,
    val passengers: Int
) : Serializable

package com.draviria.android.feature.booking.api.contract

import java.io.Serializable

/**
 * Container which capsules contract result - to indicate if we need to skip to Search Results or not.
 */
data class BookingResult(
    val skipToSearchResults: Boolean
) : Serializable

package com.draviria.android.feature.database.savedtravelers

/**
 * Stored in the `nationality_` columns of a traveler.
 */
data class TravelCountry(
    val name: String,
    val code: String,
    val slug: String,
    val callingCode: String
)

package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Fired when any travel package item is selected.
 * @param rating
 * @param stars
 * @param price
 */
data class TravelPackagesItemSelected(
    val rating: Double,
    val stars: Int,
    val price: Double
) : BaseLogEvent()

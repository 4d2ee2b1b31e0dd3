/*
 * Holds one place with its ids, hotel data and display titles; only the title may be null.
 */
package com.draviria.android.managemybooking.model.ui

import com.evtevia.skypicker.model.exploreairport.view.HotelsData

data class ExploreAirportPlace(
        val id: String,
        val cityId: String,
        val hotelsData: HotelsData,
        val title: String?,
        val subtitle: String)

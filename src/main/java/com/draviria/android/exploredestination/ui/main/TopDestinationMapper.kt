/*
 * Copies a fetched place's id and name, its country's name, and the tag string of each of its tags
 * into a TopDestination.
 */
package com.draviria.android.exploredestination.ui.main

import com.draviria.android.exploredestination.ui.main.model.TopDestination
import com.evtevia.skypicker.model.init.PlacesResponse.Place
import io.reactivex.functions.Function

object TopDestinationMapper : Function<Place, TopDestination> {
    override fun apply(it: Place): TopDestination {
        return TopDestination(
            id = it.id,
            name = it.name,
            country = it.country.name,
            tags = it.tags.map { it.tag }
        )
    }
}

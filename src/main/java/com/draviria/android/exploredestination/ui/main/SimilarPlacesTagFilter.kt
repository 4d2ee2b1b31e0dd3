/*
 * Decides for each fetched place whether it counts as similar. It reads filterType from the mapper
 * that built it, so only CONTINENT_AND_TAGS checks the place against the origin's tags with
 * containsAnyOf, and any other value keeps every place.
 */
package com.draviria.android.exploredestination.ui.main

import com.draviria.android.core.abtest.ExploreSimilarDestinationsAbTest
import com.draviria.mobile.util.extension.containsAnyOf
import com.evtevia.skypicker.model.init.PlacesResponse.Place
import com.evtevia.skypicker.realm.RPlace
import io.reactivex.functions.Predicate

class SimilarPlacesTagFilter(private val mapper: SimilarDestinationsMapper, private val rPlace: RPlace) : Predicate<Place> {
    override fun test(it: Place): Boolean {
        // Tags only narrow the result when the origin place has some
        return if (mapper.filterType == ExploreSimilarDestinationsAbTest.ExploreValue.CONTINENT_AND_TAGS) {
            rPlace.tags.isEmpty()
                    || it.tags.containsAnyOf(rPlace.tags)
        } else {
            true
        }
    }
}

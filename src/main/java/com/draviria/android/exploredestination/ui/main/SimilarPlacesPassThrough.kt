/*
 * Returns the same list object, which lets flattenAsObservable emit each fetched place one by one.
 */
package com.draviria.android.exploredestination.ui.main

import com.evtevia.skypicker.model.init.PlacesResponse.Place
import io.reactivex.functions.Function

object SimilarPlacesPassThrough : Function<List<Place>, List<Place>> {
    override fun apply(it: List<Place>): List<Place> {
        return it
    }
}

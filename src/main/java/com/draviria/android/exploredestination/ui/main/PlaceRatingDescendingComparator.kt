package com.draviria.android.exploredestination.ui.main

import com.brilabex.travel.sdk.places.model.Place

/**
 * Sorts [Place]s so that the ones with the higher rating come first.
 */
class PlaceRatingDescendingComparator : Comparator<Place> {
    /**
     * Arguments are swapped for descending order: rating 4.5 sorts before 3.0.
     */
    override fun compare(o1: Place, o2: Place): Int = compareValues(o2.rating, o1.rating)
}

/*
 * Orders itineraries by ascending qualityRating via compareValues, so lower ratings come first;
 * getting highest-rated first needs the comparator reversed.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelresults.model.TravelItinerary

import java.util.Comparator

class ByQualityRatingComparator : Comparator<TravelItinerary> {
    override fun compare(first: TravelItinerary, second: TravelItinerary) = compareValues(first.qualityRating, second.qualityRating)
}

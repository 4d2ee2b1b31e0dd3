/*
 * Orders itineraries by ascending price through compareValues, so the cheapest itinerary sorts
 * first in any list sorted with it.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelresults.model.TravelItinerary

import java.util.Comparator

class ByPriceComparator : Comparator<TravelItinerary> {
    override fun compare(first: TravelItinerary, second: TravelItinerary) = compareValues(first.price, second.price)
}

/*
 * Describes one itinerary row in the search results, holding its per-sector visuals, price label
 * and source itinerary. Equality and hashing look at only three of its values.
 */
package com.draviria.android.feature.search.results.ui.visual.model

import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.extension.hash

internal open class ItineraryVisual(
	val uniqueId: String,
	val pricePassengerLabel: PricePassengerLabel?,
	val priceSectionVariant: ClassicResultsViewModel.PriceSectionVariant,
	val sectors: List<SectorVisual>,
	val swipeDirection: Int,
	val travelItinerary: TravelItinerary,
	val seatsLeftLabel: StringValue? = null
) : ResultVisual {
	
	/**
	 * Two itineraries count as equal when uniqueId, pricePassengerLabel and travelItinerary match,
	 * whatever their sectors, swipe direction, price variant or seats label. A non-ItineraryVisual
	 * falls through to identity equality and so is unequal.
	 */
	override fun equals(other: Any?) =
		(other as? ItineraryVisual)?.let {
			it.uniqueId == uniqueId
					&& it.pricePassengerLabel == pricePassengerLabel
					&& it.travelItinerary == travelItinerary
		} ?: super.equals(other)
	
	/**
	 * Hashes the same three values that equals compares, so equal instances hash alike.
	 */
	override fun hashCode() =
		hash(uniqueId, pricePassengerLabel, travelItinerary)
}

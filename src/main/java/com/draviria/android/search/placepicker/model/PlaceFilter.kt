package com.draviria.android.search.placepicker.model

import com.draviria.android.search.travelform.model.TravelPlaceType

/**
 *
 * Interface for filtering places.
 * Filtering with place type is optional.
 */
interface PlaceFilter {
	/**
	 * Id-only check, for callers that have no place type.
	 */
	fun isAllowed(placeId: String): Boolean
	fun isAllowed(placeId: String, type: TravelPlaceType): Boolean
}

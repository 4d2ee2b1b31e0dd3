/*
 * Serializable contract for a picker entry's display name, optional position and distance.
 */
package com.draviria.android.search.placepicker.model

import com.evtevia.skypicker.model.init.GeoPoint
import java.io.Serializable

interface PlacePickerDetail : Serializable {
	val name: String
	val position: GeoPoint?
	val distance: Int
}

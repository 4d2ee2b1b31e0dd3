/*
 * Stores the given amenities on the pack itself and returns that same instance for chaining.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.model.common.MultiFlightPack

internal fun MultiFlightPack.withAmenities(amenities: List<Amenities>): MultiFlightPack {
    setAmenities(amenities)
    return this
}

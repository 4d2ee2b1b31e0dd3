/*
 * Maps a SimplePlace to a SimplePlaceVisual for the cars picker, choosing icon and tint by place
 * type; a null country becomes an empty subtitle, which SimplePlaceVisual then hides.
 */
package com.draviria.android.search.simpleplacepicker.viewmodel

import androidx.annotation.StringRes
import com.draviria.android.search.viewmodel.SimplePlace
import com.draviria.android.search.viewmodel.SimplePlace.SimplePlaceType.CARS_PLACE_CURRENT_LOCATION
import com.skypicker.main.R

class CarsPlaceVisualFactory {

    fun from(simplePlace: SimplePlace): SimplePlaceVisual {
        // Only the current-location type gets the GPS icon; every other type falls back to the
        // placeType check in getIconRes.
        val icon = when (simplePlace.type) {
            CARS_PLACE_CURRENT_LOCATION -> R.string.ic_gps_ios
            else -> getIconRes(simplePlace)
        }
        val iconColorRes = when (simplePlace.type) {
            CARS_PLACE_CURRENT_LOCATION -> R.color.product_normal
            else -> R.color.ink_light
        }

        return SimplePlaceVisual(simplePlace.id, simplePlace.name, simplePlace.country ?: "", iconRes = icon, iconColorRes = iconColorRes)
    }

    // "A" marks an airport place
    @StringRes
    private fun getIconRes(place: SimplePlace): Int {
        return if (place.placeType == "A") R.string.ic_airplane_up else R.string.ic_city
    }
}

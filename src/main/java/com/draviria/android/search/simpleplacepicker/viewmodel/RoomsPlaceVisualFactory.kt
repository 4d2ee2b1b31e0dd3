/*
 * Maps a SimplePlace to a SimplePlaceVisual for the rooms picker: the current-location type gets
 * the GPS icon and product_normal tint, every other type the city icon and ink_light.
 */
package com.draviria.android.search.simpleplacepicker.viewmodel

import com.draviria.android.search.viewmodel.SimplePlace
import com.draviria.android.search.viewmodel.SimplePlace.SimplePlaceType.ROOMS_PLACE_CURRENT_LOCATION
import com.skypicker.main.R

class RoomsPlaceVisualFactory {

    fun from(simplePlace: SimplePlace): SimplePlaceVisual {
        val icon = when (simplePlace.type) {
            ROOMS_PLACE_CURRENT_LOCATION -> R.string.ic_gps_ios
            else -> R.string.ic_city
        }
        val iconColorRes = when (simplePlace.type) {
            ROOMS_PLACE_CURRENT_LOCATION -> R.color.product_normal
            else -> R.color.ink_light
        }

        // A null country is passed as an empty subtitle, so isSubtitleVisible comes out false.
        return SimplePlaceVisual(simplePlace.id, simplePlace.name, simplePlace.country ?: "", iconRes = icon, iconColorRes = iconColorRes)
    }
}

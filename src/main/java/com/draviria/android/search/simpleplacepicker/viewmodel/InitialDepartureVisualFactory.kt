/*
 * Builds a SimplePlaceVisual from a SimplePlace with a fixed ink_light tint; the icon depends only
 * on whether the type is EXPLORE_AIRPORT, and a null country yields an empty, hidden subtitle.
 */
package com.draviria.android.search.simpleplacepicker.viewmodel

import androidx.annotation.StringRes
import com.draviria.android.search.viewmodel.SimplePlace
import com.skypicker.main.R

class InitialDepartureVisualFactory {

    fun from(simplePlace: SimplePlace) =
        SimplePlaceVisual(simplePlace.id, simplePlace.name, simplePlace.country
                ?: "", iconRes = getIconRes(simplePlace),
                iconColorRes = R.color.ink_light)

    @StringRes
    private fun getIconRes(place: SimplePlace): Int {
        return if (place.type == SimplePlace.SimplePlaceType.EXPLORE_AIRPORT) R.string.ic_airplane_up else R.string.ic_city
    }
}

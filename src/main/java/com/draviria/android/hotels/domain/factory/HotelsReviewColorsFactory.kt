/*
 * Picks a text color and a background drawable for a hotel review rating, both resolved through
 * ResourcesHelper using the same bands: null is neutral, below 3.0 is bad, above 7.0 is good, and
 * 3.0 to 7.0 inclusive is average.
 */
package com.draviria.android.hotels.domain.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class HotelsReviewColorsFactory(
    private val resources: ResourcesHelper
) {

    fun getTextColor(rating: Float?, emphasized: Boolean = true) = resources.getColor(
        when {
            rating == null -> R.color.orbit_ink_normal
            rating < 3.0 -> R.color.orbit_red_normal
            // Emphasis only matters above 7.0: a rating of 8.5 gives white when emphasized and
            // green otherwise, while exactly 7.0 falls through to orange.
            rating > 7.0 && emphasized -> R.color.orbit_white
            rating > 7.0 -> R.color.orbit_green_normal
            else -> R.color.orbit_orange_normal
        }
    )

    fun getBackground(rating: Float?, emphasized: Boolean = true) = resources.getDrawable(
        when {
            rating == null -> R.drawable.background_hotel_rating_neutral
            rating < 3.0 -> R.drawable.background_hotel_rating_bad
            rating > 7.0 && emphasized -> R.drawable.background_hotel_rating_good_emphasized
            rating > 7.0 -> R.drawable.background_hotel_rating_good
            else -> R.drawable.background_hotel_rating_average
        }
    )
}

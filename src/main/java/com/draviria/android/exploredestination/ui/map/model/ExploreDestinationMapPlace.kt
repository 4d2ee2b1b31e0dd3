/*
 * Wraps a place with its marker category and display flags, and derives from them the marker image
 * name and glow size.
 */
package com.draviria.android.exploredestination.ui.map.model

import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationMarkerCategory
import com.brilabex.travel.sdk.places.model.Place

data class ExploreDestinationMapPlace(
    val place: Place,
    val mainCategory: ExploreDestinationMarkerCategory,
    val isLarge: Boolean,
    val hasImage: Boolean,
    val isSelected: Boolean
) {

    /**
     * An image wins over size: the place id, else the category name, else that name plus "-small".
     */
    val markerImageName: String
        get() = if (hasImage) place.id
        else if (isLarge) mainCategory.category.name
        else "${mainCategory.category.name}-small"

    /**
     * Unselected gives 0f whatever isLarge is.
     */
    val glowSize: Float
        get() = if (isSelected && isLarge) 31f else if (isSelected) 18f else 0f
}

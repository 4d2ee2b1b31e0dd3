/*
 * Holds one filter category's resources for both states. background and textColor pick the
 * selected or unselected resource from isSelected on each read, so flipping isSelected changes
 * them without building a new object.
 */
package com.draviria.android.exploredestination.ui.list.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brilabex.travel.sdk.places.model.Category
import java.io.Serializable

/**
 * Because isSelected is a constructor property, it takes part in equals and hashCode.
 */
data class ExploreDestinationFilterCategory (
    val category: Category,
    @StringRes val name: Int,
    @DrawableRes val iconCharacter: Int,
    @DrawableRes val unselectedBackground: Int,
    @DrawableRes val selectedBackground: Int,
    @ColorRes val unselectedTextColor: Int,
    @ColorRes val selectedTextColor: Int,
    var isSelected: Boolean = false
) : Serializable{
    val background: Int
        @DrawableRes get() = if (isSelected) {
            selectedBackground
        } else {
            unselectedBackground
        }

    val textColor: Int
        @ColorRes get() = if (isSelected) selectedTextColor else unselectedTextColor
}

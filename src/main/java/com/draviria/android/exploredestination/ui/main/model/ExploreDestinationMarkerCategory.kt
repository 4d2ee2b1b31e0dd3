/*
 * Pairs a place Category with Int name, icon and colour values, and is Serializable.
 */
package com.draviria.android.exploredestination.ui.main.model

import com.brilabex.travel.sdk.places.model.Category
import java.io.Serializable

data class ExploreDestinationMarkerCategory(
    val category: Category,
    val name: Int,
    val iconCharacter: Int,
    val backgroundColor: Int
) : Serializable

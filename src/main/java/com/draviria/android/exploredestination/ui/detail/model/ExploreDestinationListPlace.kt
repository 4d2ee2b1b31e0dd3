/*
 * Holds one place for a destination list: its id, name, optional thumbnail URL, category set, a
 * single category id and name, and a rating.
 */
package com.draviria.android.exploredestination.ui.detail.model

import com.brilabex.travel.sdk.places.model.Category

class ExploreDestinationListPlace(val id: String,
                                  val name: String,
                                  val placeThumbnailUrl: String?,
                                  categories: Set<Category>,
                                  val categoryId: String,
                                  val categoryName: String,
                                  val rating: Double) {
    
    /**
     * Exposes the categories constructor parameter as a declared property; it holds the same Set
     * reference that was passed in.
     */
    val categories: Set<Category> = categories
}

/*
 * Holds a city's id, name, country and DetailedPlace; the description provider and the image URL
 * may be null.
 */
package com.draviria.android.exploredestination.ui.main.model

import com.brilabex.travel.sdk.places.model.DetailedPlace

data class ExploredCity(
    val id: String,
    val name: String,
    val country: String,
    val detailedPlace: DetailedPlace,
    val descriptionProvider: DescriptionProvider?,
    val placeImageUrl: String?
)

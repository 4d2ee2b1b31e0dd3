/*
 * Bundles a detailed place with a display name, an integer name suffix, reference links, an
 * optional description source and an optional image URL.
 */
package com.draviria.android.exploredestination.ui.detail.model

import com.draviria.android.exploredestination.ui.main.model.DescriptionProvider
import com.brilabex.travel.sdk.places.model.DetailedPlace

/**
 * As a data class, it gets equals, hashCode and copy over all six properties.
 */
data class ExploredDetail(val name: String,
                          val nameSuffix: Int,
                          val detailedPlace: DetailedPlace,
                          val links: List<ExploreDestinationLink>,
                          val descriptionProvider: DescriptionProvider?,
                          val placeImageUrl: String?)

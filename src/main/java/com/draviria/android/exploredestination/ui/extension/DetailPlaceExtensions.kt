/*
 * Derives display data from a DetailedPlace's references: an optional description source and a
 * list of links.
 */
package com.draviria.android.exploredestination.ui.extension

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink
import com.draviria.android.exploredestination.ui.main.model.DescriptionProvider
import com.brilabex.travel.sdk.places.model.DetailedPlace

val DetailedPlace.descriptionProvider: DescriptionProvider?
    get() = detail.references.find { it.type == "wiki" }?.let {
        DescriptionProvider(it.title, it.url)
    }

val DetailedPlace.links: List<ExploreDestinationLink>
    get() = detail.references
        .filter { it.type.contains("wiki") || it.type.contains("link") }
        .map { ExploreDestinationLink(it.title, it.url) }

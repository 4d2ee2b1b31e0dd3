package com.draviria.android.exploredestination.ui.detail.model

/**
 * A reference of a place (wiki page or web link) shown in the detail's links list.
 */
data class ExploreDestinationLink(
    val title: String,
    val url: String
)

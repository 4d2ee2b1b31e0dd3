/*
 * Immutable record of an id and route id, plus an optional airport id, title and subtitle.
 */
package com.draviria.android.managemybooking.model.ui

data class ExploreDestinationPlace(
    val id: String,
    val airportId: String?,
    val routeId: String,
    val title: String?,
    val subtitle: String?
)

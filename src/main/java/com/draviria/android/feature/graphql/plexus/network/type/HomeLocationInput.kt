/*
 * Home-location input where type is required, while locationId and radius default to
 * Optional.Absent and are omitted.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.Optional

data class HomeLocationInput(
    val locationId: Optional<String?> = Optional.Absent,
    val radius: Optional<Int> = Optional.Absent,
    val type: LocationType
)

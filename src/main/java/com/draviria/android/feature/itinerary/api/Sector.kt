/*
 * One sector of an itinerary: its title, grouped segments, an optional stay title, badges for the
 * stay, and an optional duration.
 */
package com.draviria.android.feature.itinerary.api

import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

data class Sector(
    val title: String,
    val segmentGroups: ImmutableList<SegmentGroup>,
    val stayBadges: ImmutableList<Badge>,
    val stayTitle: String?,
    val duration: Duration?,
)

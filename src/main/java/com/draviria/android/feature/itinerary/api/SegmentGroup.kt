/*
 * Models a group of itinerary segments with an optional kind, two badge lists, and a sealed set of
 * five kinds that each carry a title.
 */
package com.draviria.android.feature.itinerary.api

import kotlinx.collections.immutable.ImmutableList

data class SegmentGroup(
    val kind: Kind?,
    val segments: ImmutableList<Segment>,
    val badges: ImmutableList<Badge>,
    val footerBadges: ImmutableList<Badge>
) {
    sealed interface Kind {
        class Info(val title: String) : Kind
        class Success(val title: String) : Kind
        class Warning(val title: String) : Kind
        class Critical(val title: String) : Kind
        class Neutral(val title: String) : Kind
    }
}

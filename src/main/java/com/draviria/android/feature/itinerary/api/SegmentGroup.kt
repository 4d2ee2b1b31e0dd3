package com.draviria.android.feature.itinerary.api

import kotlinx.collections.immutable.ImmutableList

data class SegmentGroup(
    private val kind: Kind?,
    private val segments: ImmutableList<Segment>,
    private val badges: ImmutableList<Badge>,
    private val footerBadges: ImmutableList<Badge>
) {
    /**
     * Each variant carries only a title; because kind is nullable, a group may also have no
     * variant at all.
     */
    interface Kind {
        class Info(private val title: String) : Kind
        class Success(private val title: String) : Kind
        class Warning(private val title: String) : Kind
        class Critical(private val title: String) : Kind
        class Neutral(private val title: String) : Kind
    }
}

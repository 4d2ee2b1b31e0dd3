package com.draviria.android.feature.mmb.bookingdetail.api

import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.Segment
import com.draviria.android.feature.realm.api.domain.deprecated.IRoute

/**
 * Trims first, so a missing or whitespace-only reason maps to None. Matching is case-sensitive, and any other
 * code maps to Unknown instead of throwing.
 */
fun IRoute.mapHidingReason(): Segment.HidingReason =
    when (hidingReason.orEmpty().trim()) {
        "" -> Segment.HidingReason.None
        "thc" -> Segment.HidingReason.TrueHiddenCities
        "tat" -> Segment.HidingReason.ThrowAwayTicket
        else -> Segment.HidingReason.Unknown
    }

val IRoute.isTrueHiddenCities: Boolean
    get() = mapHidingReason() == Segment.HidingReason.TrueHiddenCities

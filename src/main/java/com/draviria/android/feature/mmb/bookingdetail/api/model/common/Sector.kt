/*
 * Groups a booking's segments under an index and can filter out hidden ones.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common

import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.Segment

data class Sector(
    val index: Int,
    val segments: List<Segment>
) {

    /**
     * Built once by joining segment ids with colons, so ids a and b give a:b; it lies outside the
     * constructor, so data-class equality ignores it.
     */
    private val id: String = segments.joinToString(":") { it.id }

    /**
     * Recomputed on every read.
     */
    val nonHiddenSegments: List<Segment>
        get() = segments.filter { it.hidingReason == Segment.HidingReason.None }
}

package com.draviria.android.search.travelform.viewmodel

import java.io.Serializable

/**
 * Extends Serializable, so implementations must hold only serializable state. Positions follow
 * MutableList index rules, and an index out of range throws.
 */
interface IMultiCitySegmentModificationStrategy : Serializable {
    /**
     *  Add [segment] at given [position] to [segments].
     * @param segments list of segments in user's itinerary.
     * @param segmentsLimit Maximal number of segments allowed to be added.
     * @param segment Data to be added.
     * @param position in given segments where new [segment] is added.
     */
    fun add(
            segments: MutableList<MulticitySegmentVisual>,
            segmentsLimit: Int,
            segment: MulticitySegmentVisual,
            position: Int
    )

    /**
     * Delete [segments] at [position]
     * @param segments Collection of segments
     * @param position position of deleted segment in [segments]
     */
    fun delete(
            segments: MutableList<MulticitySegmentVisual>,
            position: Int
    )
}

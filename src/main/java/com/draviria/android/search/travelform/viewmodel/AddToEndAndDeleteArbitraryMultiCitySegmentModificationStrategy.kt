/*
 * Keeps the multi-city segment list and its per-row button flags consistent when segments are
 * added or removed. Both add and delete rewrite rank text and toggle button visibility so that
 * only the last row shows an add button and a lone remaining row cannot be deleted.
 */
package com.draviria.android.search.travelform.viewmodel

import java.text.NumberFormat

class AddToEndAndDeleteArbitraryMultiCitySegmentModificationStrategy(
        private val numberFormat: NumberFormat = NumberFormat.getNumberInstance()
) : IMultiCitySegmentModificationStrategy {
 override fun add(
            segments: MutableList<MulticitySegmentVisual>,
            segmentsLimit: Int,
        segment: MulticitySegmentVisual,
        position: Int
    ) {
        // The rank is the one-based position formatted for the locale, e.g. position 2 gives "3".
        segment.rank = numberFormat.format(position + 1) ?: "0"
        if (segments.isEmpty()) {
            segment.isDeleteItemButtonVisible = false
        } else {
            val lastItemIndex = segments.size - 1
            segments[lastItemIndex].isAddItemButtonVisible = false
        }
        // first segments item is next to be deleted
        if (segments.size == 1) {
            segments[0].isDeleteItemButtonVisible = true
        }
        segments.add(position, segment)
        if (segments.size == segmentsLimit) {
            segment.isAddItemButtonVisible = false
        }
    }

    override fun delete(segments: MutableList<MulticitySegmentVisual>, position: Int) {
        segments.removeAt(position)
        // Update segments that are under removed position
        if (position != segments.size) {
            // Only rows after the removed one shift up. For example, removing index 1 from four
            // rows re-ranks the new indices 1 and 2 as "2" and "3".
            for (index in position..(segments.size - 1)) {
                val segment = segments[index]
                segment.rank = numberFormat.format(index + 1) ?: "0"
            }
        }
        segments.last().isAddItemButtonVisible = true
        // first segments item is next to be deleted
        if (segments.size == 1) {
            segments[0].isDeleteItemButtonVisible = false
        }
    }
}

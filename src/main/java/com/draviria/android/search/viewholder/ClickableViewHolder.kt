/*
 * Turns a list-item click into a TravelResultsViewModel.ResultClickEvent. The adapter position is
 * mapped to the index of the result at that position in the results list. Clicks are debounced
 * with a timestamp kept in the companion object, so the 750 ms window is shared by every holder of
 * every subclass.
 */
package com.draviria.android.search.viewholder

import android.os.SystemClock
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.search.travelresults.viewmodel.AggregationItemVisual
import com.draviria.android.search.travelresults.viewmodel.IResultVisual
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel

abstract class ClickableViewHolder<Result : IResultVisual>(
    view: View,
    private val onClick: (TravelResultsViewModel.ResultClickEvent) -> Unit
) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    /**
     * Supplies the holder's current adapter position, read at each click rather than at bind time.
     */
    private var provideAdapterPosition: () -> Int = { adapterPosition }

    /**
     * Set by subclasses in bind. It is looked up by adapter position.
     */
    var results: List<IResultVisual> = emptyList()
    var aggregationItemVisual: AggregationItemVisual = AggregationItemVisual.emptyInstance

    override fun onClick(view: View) {
        val currentTimestamp = SystemClock.elapsedRealtime()
        // Nothing is sent when the position has no matching result.
        getIndex()
            .takeIf { it != -1 }
            ?.let {
                // Ignore clicks that follow the previous one within 750 ms
                if (currentTimestamp - LAST_TIMESTAMP > 750) {
                    // Example: an accepted click at 10000 ms followed by one at 10500 ms elapsed
                    // gives a difference of 500. The second click is dropped and the timestamp
                    // stays at 10000.
                    LAST_TIMESTAMP = currentTimestamp
                    onClick.invoke(
                        TravelResultsViewModel.ResultClickEvent(
                            aggregationItemVisual,
                            provideAdapterPosition(),
                            it
                        )
                    )
                }
            }
    }

    protected fun getIndex(): Int {
        // getOrNull turns an out-of-range position, such as RecyclerView's -1 for no position,
        // into the -1 result.
        return results.getOrNull(provideAdapterPosition())?.index ?: -1
    }

    companion object {
        /**
         * Shared across all instances. It starts at 0, so the first click after boot time exceeds
         * 750 ms and is accepted.
         */
        private var LAST_TIMESTAMP: Long = 0
    }
}

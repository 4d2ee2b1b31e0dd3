/*
 * A sealed set of action events: unseen list positions, a next-page request, and handing over a
 * newly created RecyclerView or TravelResultsAdapter. Because it is sealed, when-expressions over
 * it can be exhaustive.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.search.results.ui.adapter.TravelResultsAdapter

internal sealed interface ActionEvent {
    data class UnseenPositions(val positions: List<Int>) : ActionEvent
    data object NextPageRequired : ActionEvent
    data class RecyclerViewCreate(val recyclerView: RecyclerView) : ActionEvent
    data class RecyclerAdapterCreate(val adapter: TravelResultsAdapter) : ActionEvent
}

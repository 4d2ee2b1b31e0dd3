/*
 * Binds an aggregation card in the travel results list. Clicks on the card go to
 * ClickableViewHolder, which uses the results list and aggregation visual stored here to build the
 * click event.
 */
package com.draviria.android.search.viewholder

import com.draviria.android.search.travelresults.viewmodel.AggregationItemVisual
import com.draviria.android.search.travelresults.viewmodel.IResultVisual
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.evtevia.skypicker.databinding.ItemTravelResultAggregationBinding

class AggregationResultViewHolder(
    private val binding: ItemTravelResultAggregationBinding,
    onClick: (TravelResultsViewModel.ResultClickEvent) -> Unit
) : ClickableViewHolder<AggregationItemVisual>(binding.root, onClick) {

    fun bind(
        visual: AggregationItemVisual,
        results: List<IResultVisual>
    ) {
        // Stored before the emptiness check, so getIndex always reads the latest list even when
        // the card is not rebound.
        this@AggregationResultViewHolder.results = results
        // For an empty visual, the binding, the card's click listener and aggregationItemVisual
        // keep whatever an earlier bind left.
        if (visual.isNotEmpty()) {
            binding.item = visual
            binding.aggregationPlaceCard.setOnClickListener(this@AggregationResultViewHolder)
            binding.executePendingBindings()
            // Stored last. The next click event carries this visual.
            this@AggregationResultViewHolder.aggregationItemVisual = visual
        }
    }
}

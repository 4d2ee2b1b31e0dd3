/*
 * Backs a RecyclerView of travel search results that mixes banner rows and itinerary rows.
 * setResults updates the highlighter with the new list and the first visible position, diffs the
 * new list against the current one, swaps it in and dispatches the changes. Each full bind passes
 * the item count and position to the paging aspect, which was built with a threshold of 20 and the
 * next-page callback. Listeners are handed to view holders when the holders are created, so they
 * should be assigned before the first holders are made.
 */
package com.draviria.android.feature.search.results.ui.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.search.results.ui.databinding.ItemTravelResultItineraryBinding
import com.draviria.android.feature.search.results.ui.screens.banner.BannerEvent
import com.draviria.android.feature.search.results.ui.visual.model.BannerVisual
import com.draviria.android.feature.search.results.ui.visual.model.ItineraryVisual
import com.draviria.android.feature.search.results.ui.visual.model.ResultVisual
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.view.adapter.DiffUtilCallback
import com.draviria.android.shared.ui.view.extension.inflater

internal class TravelResultsAdapter(
    private val highlighter: UnseenItemsHighlighter<ResultVisual, TravelResultViewHolder>,
    private val layoutManager: LinearLayoutManager,
    private val resources: ResourcesHelper,
    private val onNextPageRequired: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once per adapter, so the same threshold and onNextPageRequired callback serve every
     * list passed to setResults.
     */
    private val pagingAspect = PagingAspect(SHOW_RESULTS_WITH_REMAINING_ITEMS_COUNT, onNextPageRequired)

    private var results: List<ResultVisual> = emptyList()

    /**
     * These listeners are passed by value in onCreateViewHolder, so reassigning one later does not
     * reach holders that already exist.
     */
    var bannerEventListener: (BannerEvent) -> Unit = {}
    var resultClickListener: (TravelItinerary) -> Unit = {}
    var resultSectorSwipedListener: (String, Int) -> Unit = { _, _ -> }
    var cheaperThanAirlineClickListener: () -> Unit = {}
    var cheaperThanAirlineDisplayListener: () -> Unit = {}
    var scarcityClickListener: () -> Unit = {}
    /**
     * Copied into each binding when it is inflated, and also read live by itinerary holders
     * through the getSectorCount lambda.
     */
    var sectorCount: Int = 1

    private class TravelResultDiffCallback(
        oldData: List<ResultVisual>,
        newData: List<ResultVisual>,
    ) : DiffUtilCallback<ResultVisual>(oldData, newData) {

        // NOTE: Each of two visuals (we have only 2 variants of unions in ResultVisual) can be updated only independently
        override fun areItemsTheSame(oldItem: ResultVisual, newItem: ResultVisual) = when {
            // Any two banners count as the same item, so a changed banner shows as an in-place
            // change rather than a removal plus an insertion. A banner never matches an itinerary.
            oldItem is BannerVisual && newItem is BannerVisual -> true
            oldItem is ItineraryVisual && newItem is ItineraryVisual -> oldItem.uniqueId == newItem.uniqueId
            else -> false
        }

        override fun areContentsTheSame(oldItem: ResultVisual, newItem: ResultVisual) = when {
            // Contents are compared with equals, so whether an edited visual counts as changed
            // depends on that type's equals.
            oldItem is BannerVisual && newItem is BannerVisual -> oldItem == newItem
            oldItem is ItineraryVisual && newItem is ItineraryVisual -> oldItem == newItem
            else -> false
        }
    }

    fun setResults(value: List<ResultVisual>) {
        // Runs before the diff, while the layout manager still shows the old list, so the scroll
        // position matches the rows on screen. Banners are excluded from highlighting.
        highlighter.update(
            items = value,
            scrollPosition = layoutManager.findFirstVisibleItemPosition()
        ) { visual ->
            visual !is BannerVisual
        }

        val diffResult = DiffUtil.calculateDiff(TravelResultDiffCallback(results, value))

        // The list must be swapped before dispatch, because dispatchUpdatesTo makes RecyclerView
        // call getItemCount and onBindViewHolder, which read results.
        this.results = value
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = results.size

    override fun getItemViewType(position: Int) = when (results[position]) {
        is BannerVisual -> VIEW_TYPE_BANNER
        is ItineraryVisual -> VIEW_TYPE_ITINERARY
    }

    /**
     * The view types here must match those returned by getItemViewType, or the else branch throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_BANNER -> BannerViewHolder(ComposeView(parent.context), bannerEventListener)
        VIEW_TYPE_ITINERARY -> createTravelResultViewHolder(createClassicBinding(parent))
        else -> throw IllegalArgumentException("Unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemVisual = results[position]

        when (holder) {
            is BannerViewHolder -> holder.bind(itemVisual as BannerVisual)
            is TravelResultViewHolder -> holder.bind(itemVisual as ItineraryVisual)
        }

        // Called on every full bind, so scrolling drives paging. For example, binding position 85
        // of 100 reports count 100 and position 85.
        onItemVisible(itemCount, position)
    }

    /**
     * Binds a prepared itinerary visual passed as a payload directly to the view holder,
     * otherwise falls back to a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // Only the first payload is looked at. An itinerary payload is bound directly and skips
        // onItemVisible. Any other case falls back to the full bind.
        val payload = payloads.firstOrNull()
        if (holder is TravelResultViewHolder && payload is ItineraryVisual) {
            holder.bind(payload)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only itinerary holders need cleanup. Banner holders are left as they are.
        when (holder) {
            is TravelResultViewHolder -> holder.recycle()
        }
    }

    private fun createClassicBinding(parent: ViewGroup): ItemTravelResultItineraryBinding =
        ItemTravelResultItineraryBinding.inflate(parent.inflater, parent, false).also {
            it.result.sectorCount = sectorCount
        }

    private fun createTravelResultViewHolder(binding: ItemTravelResultItineraryBinding) =
        TravelResultViewHolder(
            binding = binding,
            resources = resources,
            newItemHighlighter = highlighter,
            onClick = resultClickListener,
            onSwipe = resultSectorSwipedListener,
            getSectorCount = { sectorCount },
            onCheaperThanAirlineClick = cheaperThanAirlineClickListener,
            onCheaperThanAirlineDisplay = cheaperThanAirlineDisplayListener,
            onScarcityClick = scarcityClickListener,
        )

    fun onItemVisible(count: Int, position: Int) {
        pagingAspect.onItemVisible(count, position)
    }

    companion object {
        private const val SHOW_RESULTS_WITH_REMAINING_ITEMS_COUNT = 20
        private const val VIEW_TYPE_BANNER = 0
        private const val VIEW_TYPE_ITINERARY = 1
    }
}

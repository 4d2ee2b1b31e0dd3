/*
 * Shows a list of result visuals as RecyclerView rows: itinerary and aggregation results, each
 * drawn as a skeleton loading row while the visual reports empty, plus an error row and several
 * banner kinds. getItemViewType maps each visual's class to a view-type constant.
 * onCreateViewHolder inflates the matching binding and hands in the current listeners, and
 * onBindViewHolder casts the visual back to its class for that holder. setResults swaps the list,
 * dispatching DiffUtil updates and letting the shared NewItemsHighlighter mark or clear new rows.
 * selectItem flips isSelected on itinerary rows and sends the visual as a payload so only those
 * rows rebind.
 */
package com.draviria.android.search.travelresults.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.banner.ui.AddBagsBannerVisual
import com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisual
import com.draviria.android.search.travelresults.banner.viewmodel.NomadBannerVisual
import com.draviria.android.search.travelresults.banner.viewmodel.PriceAlertBannerVisual
import com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisual
import com.draviria.android.search.travelresults.banner.viewmodel.TravelTipBannerVisual
import com.draviria.android.search.travelresults.viewholder.CarRentalBannerViewHolder
import com.draviria.android.search.travelresults.viewholder.ErrorViewHolder
import com.draviria.android.search.travelresults.viewholder.LoadingViewHolder
import com.draviria.android.search.travelresults.viewholder.NomadBannerViewHolder
import com.draviria.android.search.travelresults.viewholder.PriceAlertBannerViewHolder
import com.draviria.android.search.travelresults.viewholder.TravelRestrictionsBannerViewHolder
import com.draviria.android.search.travelresults.viewholder.TravelResultViewHolder
import com.draviria.android.search.travelresults.viewholder.TravelTipBannerViewHolder
import com.draviria.android.search.travelresults.viewmodel.AggregationItemVisual
import com.draviria.android.search.travelresults.viewmodel.ErrorVisual
import com.draviria.android.search.travelresults.viewmodel.FlyToCampaignBannerVisual
import com.draviria.android.search.travelresults.viewmodel.IResultVisual
import com.draviria.android.search.travelresults.viewmodel.ItineraryVisual
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.search.viewholder.AddBagsBannerViewHolder
import com.draviria.android.search.viewholder.AggregationResultViewHolder
import com.draviria.android.search.viewholder.FlyToCampaignBannerViewHolder
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.adapter.NewItemsHighlighter
import com.evtevia.skypicker.databinding.ItemBannerAddBagsBinding
import com.evtevia.skypicker.databinding.ItemBannerCarRentalBinding
import com.evtevia.skypicker.databinding.ItemBannerFlyToCampaignBinding
import com.evtevia.skypicker.databinding.ItemBannerNomadBinding
import com.evtevia.skypicker.databinding.ItemBannerPriceAlertBinding
import com.evtevia.skypicker.databinding.ItemBannerTravelRestrictionsBinding
import com.evtevia.skypicker.databinding.ItemBannerTravelTipBinding
import com.evtevia.skypicker.databinding.ItemTravelResultAggregationBinding
import com.evtevia.skypicker.databinding.ItemTravelResultErrorBinding
import com.evtevia.skypicker.databinding.ItemTravelResultItineraryBinding
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.helper.SkeletonConverter

/**
 * parentLayoutManager is read only in setResults, for the first visible position.
 * newItemHighlighter is shared by this adapter and every TravelResultViewHolder it creates.
 */
class TravelResultsAdapter(
    private val resources: ResourcesHelper,
    private val parentLayoutManager: LinearLayoutManager,
    private val newItemHighlighter: NewItemsHighlighter<IResultVisual, TravelResultViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first use, when a loading holder is created, and then shared by all loading
     * holders.
     */
    private val skeletonConverter by lazy { SkeletonConverter(resources) }
    /**
     * Backing list whose indices are the adapter positions; only setResults reassigns it.
     */
    private var results: List<IResultVisual> = listOf()
    /**
     * Position of the ItineraryVisual currently marked selected, or NO_POSITION when none is.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    var travelTipBannerClickListener: TravelTipBannerViewHolder.TravelTipClickListener? = null
    var addBagsClickListener: AddBagsBannerViewHolder.AddBagsBannerClickListener? = null
    var flyToCampaignClickListener: FlyToCampaignBannerViewHolder.ClickListener? = null
    var nomadBannerClickListener: NomadBannerViewHolder.NomadBannerClickListener? = null
    /**
     * Each assignment registers a fresh wrapper with the highlighter. The wrapper reads this
     * property when it fires, so setting null still registers a wrapper that then does nothing.
     */
    var newTopItemsAddedListener: ((positions: List<Int>) -> Unit)? = null
        set(value) {
            field = value
            newItemHighlighter.setNewItemsListener(object : NewItemsHighlighter.NewItemsListener {
                override fun onNewTopItemsChanged(positions: List<Int>) {
                    newTopItemsAddedListener?.invoke(positions)
                }
            })
        }
    /**
     * Unlike the nullable listeners above, these default to no-ops, so holders always receive a
     * callable.
     */
    var noResultsActionClickListener: () -> Unit = {}
    var resultClickListener: (event: TravelResultsViewModel.ResultClickEvent) -> Unit = {}
    var resultSectorSwipedListener: (oldValue: String, newValue: Int) -> Unit = { _, _ -> }
    var carRentalClickListener: () -> Unit = {}
    var priceAlertClickListener: () -> Unit = {}
    var travelRestrictionsClickListener: () -> Unit = {}
    /**
     * Copied into result views when they are inflated. TravelResultViewHolder also gets a lambda
     * that rereads it, so it sees later changes, while loading rows keep the value they were
     * inflated with.
     */
    var sectorCount: Int = 1

    override fun getItemCount() = results.size

    /**
     * An empty ItineraryVisual maps to ClassicResultType.LOADING (4), a filled one to RESULT (3),
     * and aggregation visuals likewise map to 1 or 0. Any visual class not listed here throws, so
     * adding a new visual needs a branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = with(results[position]) {
        when (this) {
            is ItineraryVisual -> if (isEmpty()) ClassicResultType.LOADING else ClassicResultType.RESULT
            is AggregationItemVisual -> if (isEmpty()) AggregationResultType.LOADING else AggregationResultType.RESULT
            is ErrorVisual -> ErrorType.ERROR
            is NomadBannerVisual -> BannerType.NOMAD
            is TravelTipBannerVisual -> BannerType.TRAVEL_TIP
            is PriceAlertBannerVisual -> BannerType.PRICE_ALERT
            is CarRentalBannerVisual -> BannerType.CAR_RENTAL
            is RestrictionsBannerVisual -> BannerType.TRAVEL_RESTRICTIONS
            is FlyToCampaignBannerVisual -> BannerType.FLY_TO_CAMPAIGN
            is AddBagsBannerVisual -> BannerType.ADD_BAGS
            else -> throw IllegalArgumentException("Unknown result class ${this.javaClass.simpleName}")
        }
    }

    /**
     * Most listeners are captured here at creation, so they should be assigned before the first
     * layout. Reassigning them later does not reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        AggregationResultType.RESULT -> AggregationResultViewHolder(
            ItemTravelResultAggregationBinding.inflate(parent.inflater, parent, false),
            resultClickListener
        )
        // The aggregation binding is inflated only for its root view, which the loading holder
        // fills with skeletons.
        AggregationResultType.LOADING -> LoadingViewHolder.createAggregation(
            skeletonConverter,
            ItemTravelResultAggregationBinding.inflate(parent.inflater, parent, false).root
        )
        ClassicResultType.RESULT -> createTravelResultViewHolder(parent)
        // sectorCount is set on the inflated result view before the root is passed, so the
        // skeleton matches the current sector layout.
        ClassicResultType.LOADING -> LoadingViewHolder.createClassic(
            resources,
            skeletonConverter,
            ItemTravelResultItineraryBinding.inflate(parent.inflater, parent, false)
                .apply { result.sectorCount = sectorCount }.root
        )
        ErrorType.ERROR -> ErrorViewHolder(
            ItemTravelResultErrorBinding.inflate(parent.inflater, parent, false),
            noResultsActionClickListener
        )
        BannerType.NOMAD -> NomadBannerViewHolder(
            ItemBannerNomadBinding.inflate(parent.inflater, parent, false),
            nomadBannerClickListener
        )
        BannerType.TRAVEL_TIP -> TravelTipBannerViewHolder(
            ItemBannerTravelTipBinding.inflate(parent.inflater, parent, false),
            travelTipBannerClickListener
        )
        BannerType.PRICE_ALERT -> PriceAlertBannerViewHolder(
            ItemBannerPriceAlertBinding.inflate(parent.inflater, parent, false),
            priceAlertClickListener
        )
        // Car rental and restrictions holders get no listener here; onBindViewHolder passes theirs
        // on every bind.
        BannerType.CAR_RENTAL -> CarRentalBannerViewHolder(
            ItemBannerCarRentalBinding.inflate(parent.inflater, parent, false)
        )
        BannerType.TRAVEL_RESTRICTIONS -> TravelRestrictionsBannerViewHolder(
            ItemBannerTravelRestrictionsBinding.inflate(parent.inflater, parent, false)
        )
        BannerType.FLY_TO_CAMPAIGN -> FlyToCampaignBannerViewHolder(
            ItemBannerFlyToCampaignBinding.inflate(parent.inflater, parent, false),
            flyToCampaignClickListener
        )
        BannerType.ADD_BAGS -> AddBagsBannerViewHolder(
            ItemBannerAddBagsBinding.inflate(parent.inflater, parent, false),
            addBagsClickListener
        )
        else -> throw IllegalArgumentException("Unknown viewType $viewType")
    }

    /**
     * Each cast holds only because getItemViewType picked the holder type from the same visual's
     * class. LoadingViewHolder has no branch, so loading rows are never bound. The price alert
     * holder binds without the visual.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(results[position]) {
            when (holder) {
                is TravelResultViewHolder -> holder.bind(this as ItineraryVisual, results)
                is AggregationResultViewHolder -> holder.bind(this as AggregationItemVisual, results)
                is ErrorViewHolder -> holder.bind(this as ErrorVisual)
                is NomadBannerViewHolder -> holder.bind(this as NomadBannerVisual)
                is TravelTipBannerViewHolder -> holder.bind(this as TravelTipBannerVisual)
                is PriceAlertBannerViewHolder -> holder.bind()
                is CarRentalBannerViewHolder -> holder.bind(this as CarRentalBannerVisual, carRentalClickListener)
                is TravelRestrictionsBannerViewHolder -> holder.bind(this as RestrictionsBannerVisual, travelRestrictionsClickListener)
                is FlyToCampaignBannerViewHolder -> holder.bind(this as FlyToCampaignBannerVisual)
                is AddBagsBannerViewHolder -> holder.bind(this as AddBagsBannerVisual)
            }
        }
    }

    /**
     * selectItem sends an ItineraryVisual as the payload, and only the first payload is checked.
     * Any other case falls back to the full bind above through the base class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = payloads.firstOrNull()
        if (holder is TravelResultViewHolder && payload is ItineraryVisual) {
            holder.bind(payload, results)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Only travel result holders have cleanup to run when recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? TravelResultViewHolder)?.recycle()
    }

    /**
     * If row 3 is selected and row 5 is requested, row 3 is cleared and notified, then row 5 is
     * set and notified. A repeat of the same position does nothing.
     */
    fun selectItem(position: Int) {
        if (position == selectedPosition) return

        // getOrNull turns NO_POSITION (-1) or an out-of-range index into null, and the safe cast
        // turns banner rows into null too.
        val previouslySelected = results.getOrNull(selectedPosition) as? ItineraryVisual
        val nextSelected = results.getOrNull(position) as? ItineraryVisual

        // Runs before nextSelected is handled, so choosing a non-itinerary row leaves nothing
        // selected.
        previouslySelected?.let {
            it.isSelected = false
            notifyItemChanged(selectedPosition, it)
            selectedPosition = RecyclerView.NO_POSITION
        }

        // selectedPosition is only set to the target when that row is an ItineraryVisual.
        nextSelected?.let {
            it.isSelected = true
            notifyItemChanged(position, it)
            selectedPosition = position
        }
    }

    /**
     * When the current list is empty, the whole new list is inserted without a diff or the
     * highlighter. Otherwise the diff is computed against the old list before it is replaced.
     */
    fun setResults(value: List<IResultVisual>) = if (results.isNotEmpty()) {
        val resultDiffUtil = TravelResultDiffCallback(results, value)
        val diffResult = DiffUtil.calculateDiff(resultDiffUtil)

        // Elvis binds tighter than ||, so either list counts here when its first itinerary row is
        // an empty skeleton or it has no itinerary row at all. For example, going from a loading
        // list to real results clears the highlights.
        val shouldClearNewItems = results.firstOrNull { it is ItineraryVisual }?.isEmpty() ?: true
            || value.firstOrNull { it is ItineraryVisual }?.isEmpty() ?: true

        if (shouldClearNewItems) {
            newItemHighlighter.clearNewItems()
        } else {
            // Passes the old and new lists, the first visible position, the constant 10, and an
            // array with the index of the first TravelTipBannerVisual in the new list, or -1 if
            // there is none.
            newItemHighlighter.identifyNewItems(
                results,
                value,
                parentLayoutManager.findFirstVisibleItemPosition(),
                10,
                intArrayOf(
                    value.indexOfFirst { it is TravelTipBannerVisual }
                )
            )
        }

        // Assigned before dispatching, so getItemCount and later binds read the new list when
        // RecyclerView handles the notifications.
        results = value
        diffResult.dispatchUpdatesTo(this)
    } else {
        results = value
        notifyItemRangeInserted(0, value.size)
    }

    /**
     * The trailing lambda reads sectorCount on each call rather than copying it.
     */
    private fun createTravelResultViewHolder(parent: ViewGroup): TravelResultViewHolder {
        val binding = ItemTravelResultItineraryBinding.inflate(parent.inflater, parent, false).apply {
            result.sectorCount = sectorCount
        }
        return TravelResultViewHolder(
            binding,
            resources,
            newItemHighlighter,
            resultClickListener,
            resultSectorSwipedListener
        ) { sectorCount }
    }

    // View types used by this adapter
    private object AggregationResultType {
        const val RESULT = 0
        const val LOADING = 1
    }

    private object ClassicResultType {
        const val RESULT = 3
        const val LOADING = 4
    }

    private object ErrorType {
        const val ERROR = 5
    }

    /**
     * CAR_RENTAL takes 2, the gap between the aggregation and classic values. All twelve
     * constants, 0 to 11, must stay distinct because onCreateViewHolder dispatches on them.
     */
    private object BannerType {
        const val CAR_RENTAL = 2
        const val NOMAD = 6
        const val PRICE_ALERT = 7
        const val TRAVEL_RESTRICTIONS = 8
        const val TRAVEL_TIP = 9
        const val FLY_TO_CAMPAIGN = 10
        const val ADD_BAGS = 11
    }

    /**
     * Visuals of different classes never match, so a row switching between banner and result is a
     * remove plus an insert.
     */
    private class TravelResultDiffCallback(
        oldData: List<IResultVisual>,
        newData: List<IResultVisual>
    ) : DiffUtilCallback<IResultVisual>(oldData, newData) {

        /**
         * Itineraries match by uniqueId and aggregations by cityId. Any two visuals of the same
         * banner or error class match, so such a row is updated in place instead of replaced.
         */
        override fun areItemsTheSame(oldItem: IResultVisual, newItem: IResultVisual) = when {
            // if one result is Banner and the other is a real result, it is not the same
            oldItem is ItineraryVisual && newItem is ItineraryVisual -> oldItem.uniqueId == newItem.uniqueId
            oldItem is AggregationItemVisual && newItem is AggregationItemVisual -> oldItem.cityId == newItem.cityId

            oldItem is ErrorVisual && newItem is ErrorVisual -> true
            oldItem is NomadBannerVisual && newItem is NomadBannerVisual -> true
            oldItem is CarRentalBannerVisual && newItem is CarRentalBannerVisual -> true
            oldItem is PriceAlertBannerVisual && newItem is PriceAlertBannerVisual -> true
            oldItem is TravelTipBannerVisual && newItem is TravelTipBannerVisual -> true
            oldItem is FlyToCampaignBannerVisual && newItem is FlyToCampaignBannerVisual -> true
            oldItem is AddBagsBannerVisual && newItem is AddBagsBannerVisual -> true
            oldItem is RestrictionsBannerVisual && newItem is RestrictionsBannerVisual -> true

            else -> false
        }

        /**
         * Matched items whose visuals differ by == are reported changed and rebound.
         */
        override fun areContentsTheSame(oldItem: IResultVisual, newItem: IResultVisual) = when {
            oldItem is ItineraryVisual && newItem is ItineraryVisual -> oldItem == newItem
            oldItem is AggregationItemVisual && newItem is AggregationItemVisual -> oldItem == newItem

            oldItem is ErrorVisual && newItem is ErrorVisual -> oldItem == newItem
            oldItem is NomadBannerVisual && newItem is NomadBannerVisual -> oldItem == newItem
            oldItem is CarRentalBannerVisual && newItem is CarRentalBannerVisual -> oldItem == newItem
            oldItem is PriceAlertBannerVisual && newItem is PriceAlertBannerVisual -> oldItem == newItem
            oldItem is TravelTipBannerVisual && newItem is TravelTipBannerVisual -> oldItem == newItem
            oldItem is FlyToCampaignBannerVisual && newItem is FlyToCampaignBannerVisual -> oldItem == newItem
            oldItem is AddBagsBannerVisual && newItem is AddBagsBannerVisual -> oldItem == newItem
            oldItem is RestrictionsBannerVisual && newItem is RestrictionsBannerVisual -> oldItem == newItem

            else -> false
        }
    }
}

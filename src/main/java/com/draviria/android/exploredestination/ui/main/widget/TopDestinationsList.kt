/*
 * Sets up the horizontal list for the top-destinations type and attaches its own adapter to the
 * binding's recycler view. For each card the adapter inflates a binding, sets the destination,
 * picks a thumbnail URL and routes clicks into itemClickSubject as ItemClickData. A diff callback
 * keyed on the destination id lets new item lists update cards in place.
 */
package com.draviria.android.exploredestination.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.draviria.android.exploredestination.ui.main.model.TopDestination
import com.draviria.android.shared.utils.formatPlaceImageUrl
import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemTopDestinationBinding
import com.evtevia.skypicker.widget.horizontallist.HorizontalList

/**
 * The carousel of destinations like the explored one (as its callers use it: the explore screen's layout binds its
 * items and click subject; a click reports the card's position and destination).
 */
class TopDestinationsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalList<ItemTopDestinationBinding, TopDestination, TopDestinationsList.ItemClickData>(context, attrs, defStyleAttr) {

    /**
     * It extends JsonObject, and its index is the adapter position at the moment of the click.
     */
    data class ItemClickData(val index: Int, val destination: TopDestination) : JsonObject()

    /**
     * The type and adapter are set before the adapter is attached, so the recycler view receives
     * the same instance the list holds.
     */
    init {
        type = HorizontalListType.TOP_DESTINATIONS
        adapter = TopDestinationsAdapter()
        binding.itemsRecyclerView.adapter = adapter
    }

    /**
     * Supplies the three hooks HorizontalListAdapter asks for: the binding inflation, the view
     * holder and the diff callback.
     */
    private inner class TopDestinationsAdapter : HorizontalListAdapter<ItemTopDestinationBinding, TopDestination, ItemClickData>() {

        /**
         * attachToParent is false because the RecyclerView adds the item view itself.
         */
        override fun getDataBinding(parent: ViewGroup): ItemTopDestinationBinding =
            ItemTopDestinationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun getViewHolder(binding: ItemTopDestinationBinding): HorizontalListViewHolder<ItemTopDestinationBinding, TopDestination> =
            object : HorizontalListViewHolder<ItemTopDestinationBinding, TopDestination>(binding) {
                override fun bind(item: TopDestination) {
                    binding.destination = item
                    // Until the guide's thumbnail is known the destination's own place photo is shown.
                    binding.thumbnail.setImageUrl(item.brilabexThumbnailUrl ?: item.id.formatPlaceImageUrl())
                    // The position is read at click time, so the index stays right after items
                    // move. A null subject drops the click.
                    binding.root.setOnClickListener { itemClickSubject?.onNext(ItemClickData(bindingAdapterPosition, item)) }
                    // Applies the pending binding at once, so a recycled card shows the new
                    // destination without a frame of the old one.
                    binding.executePendingBindings()
                }
            }

        override fun getDiffUtilCallback(oldItems: List<TopDestination>, newItems: List<TopDestination>) =
            object : DiffUtilCallback<TopDestination>(oldItems, newItems) {
                // Matching only on id means a destination whose thumbnail arrives later updates
                // its card in place rather than being removed and inserted again.
                override fun areItemsTheSame(oldItem: TopDestination, newItem: TopDestination) = oldItem.id == newItem.id
            }
    }
}

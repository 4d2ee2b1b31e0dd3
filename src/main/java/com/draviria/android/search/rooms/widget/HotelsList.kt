/*
 * Shows hotel offers in a horizontal carousel and reports a tap as the card's position together
 * with its hotel. The inner adapter inflates one card per hotel and formats its price through the
 * currency helper, which is taken lazily from the hosting activity. It compares new lists with old
 * ones by each hotel's url. The binding, the click subject and the adapter field are inherited
 * from HorizontalList. The init block sets the type and attaches this adapter to the inner
 * recycler view.
 */
package com.draviria.android.search.rooms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.search.hotel.network.Hotel
import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemHotelsHorizontalListBinding
import com.evtevia.skypicker.widget.horizontallist.HorizontalList
import org.koin.android.ext.android.inject

/**
 * The carousel of hotel offers of the hotel widget (as its callers use it: fragment_hotel's binding sets its title,
 * show-more and click subject, the hotel fragment its items, loading state and scroll listener; a click reports the
 * card's position and hotel).
 */
class HotelsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalList<ItemHotelsHorizontalListBinding, Hotel, HotelsList.ItemClickData>(context, attrs, defStyleAttr) {

    /**
     * index is bindingAdapterPosition at the moment of the tap. It is RecyclerView.NO_POSITION
     * (-1) when the card is no longer bound to the adapter.
     */
    data class ItemClickData(val index: Int, val hotel: Hotel) : JsonObject()

    /**
     * Resolved at the first price bind, not at construction. By then the view must sit inside an
     * activity, or the !! throws. The lazy value is held without any locking.
     */
    private val currencyHelper: ICurrencyHelper by getActivity()!!.inject(mode = LazyThreadSafetyMode.NONE)

    init {
        type = HorizontalListType.HOTELS
        adapter = HotelsAdapter()
        binding.itemsRecyclerView.adapter = adapter
    }

    /**
     * Clears every scroll listener first, so a second call replaces the earlier listener instead
     * of adding another. Any other listener on the list is dropped as well.
     */
    fun setScrollListener(listener: RecyclerView.OnScrollListener) {
        binding.itemsRecyclerView.clearOnScrollListeners()
        binding.itemsRecyclerView.addOnScrollListener(listener)
    }

    private inner class HotelsAdapter : HorizontalListAdapter<ItemHotelsHorizontalListBinding, Hotel, ItemClickData>() {

        override fun getDataBinding(parent: ViewGroup): ItemHotelsHorizontalListBinding =
            ItemHotelsHorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun getViewHolder(binding: ItemHotelsHorizontalListBinding): HorizontalListViewHolder<ItemHotelsHorizontalListBinding, Hotel> =
            object : HorizontalListViewHolder<ItemHotelsHorizontalListBinding, Hotel>(binding) {
                override fun bind(item: Hotel) {
                    binding.price.text = currencyHelper.formatInSelected(item.price, item.currency)
                    // The listener is set again on each bind, so it always reports the item
                    // currently shown. When itemClickSubject is null, taps are ignored.
                    binding.root.setOnClickListener { itemClickSubject?.onNext(ItemClickData(bindingAdapterPosition, item)) }
                }
            }

        override fun getDiffUtilCallback(oldItems: List<Hotel>, newItems: List<Hotel>) =
            object : DiffUtilCallback<Hotel>(oldItems, newItems) {
                // Hotels with equal urls count as the same item, so DiffUtil matches cards by url
                // rather than by their place in the list.
                override fun areItemsTheSame(oldItem: Hotel, newItem: Hotel) = oldItem.url == newItem.url
            }
    }
}

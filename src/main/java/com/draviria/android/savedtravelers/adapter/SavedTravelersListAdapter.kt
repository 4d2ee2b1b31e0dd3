/*
 * Shows saved travelers in a RecyclerView, with a fixed "add traveler" row at adapter position 0
 * in front of them. setData diffs each new list against the held items by id and by contents.
 * UpdateCallback then passes the changes on, so list index n is reported to RecyclerView as
 * position n + 1. Binding reads items[position - 1], so the stored list and the header offset must
 * stay in step. Clicks on either row type are debounced and forwarded to the OnEventListener
 * passed to the constructor.
 */
package com.draviria.android.savedtravelers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual
import com.evtevia.skypicker.adapter.DataBindingAdapter
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemSavedTravelersListAdapterAddBinding
import com.evtevia.skypicker.databinding.ItemSavedTravelersListAdapterBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import timber.log.Timber

class SavedTravelersListAdapter(private val listener: OnEventListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DataBindingAdapter.BindableAdapter<MutableList<TravelerSummaryVisual>> {

    private var items: MutableList<TravelerSummaryVisual> = mutableListOf()

    override fun setData(list: MutableList<TravelerSummaryVisual>?) {
        Timber.d("setData()")
        // A null list returns early and leaves the current rows and items unchanged.
        val data = list ?: return
        // The diff must be calculated before items is cleared, because the callback reads this
        // same items list as its old data; clearing first would diff against an empty list.
        val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(items, data))
        items.clear()
        items.addAll(data)
        // Updates are dispatched only after items holds the new data, so binds triggered by the
        // notifications read the new list.
        result.dispatchUpdatesTo(UpdateCallback())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ADD) {
            val binding = ItemSavedTravelersListAdapterAddBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AddTravelerViewHolder(binding)
        } else {
            val binding = ItemSavedTravelersListAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TravelerViewHolder(binding)
        }
    }

    // One extra row for the "add traveler" header
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddTravelerViewHolder) {
            holder.setOnAddClickListener {
                listener.onAddTravelerClick()
            }
        } else if (holder is TravelerViewHolder) {
            // Position 0 is the header, so the positions are offset by one: with three travelers,
            // getItemCount is 4 and positions 1 to 3 read items[0] to items[2].
            val traveler = items[position - 1]
            holder.bind(traveler)
            holder.setOnTravelerClickListener {
                listener.onTravelerClick(traveler.id)
            }
        }
    }

    /**
     * Only position 0 gets the header type, which matches the single extra row counted in
     * getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_ADD
            else -> VIEW_TYPE_TRAVELER
        }
    }

    // Shifts list positions by one to account for the header row
    private inner class UpdateCallback : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(translate(position), count, payload)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(translate(fromPosition), translate(toPosition))
        }

        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(translate(position), count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(translate(position), count)
        }

        /**
         * For example, an insert that DiffUtil reports at list index 0 becomes
         * notifyItemRangeInserted(1, count), so the header stays at position 0.
         */
        private fun translate(position: Int): Int {
            return position + 1
        }
    }

    private inner class AdapterDataDiffCallback(
        oldData: MutableList<TravelerSummaryVisual>,
        newData: MutableList<TravelerSummaryVisual>
    ) : DiffUtilCallback<TravelerSummaryVisual>(oldData, newData) {
        /**
         * A matching id marks the same traveler row, so an edited traveler is reported as a change
         * rather than as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: TravelerSummaryVisual, newItem: TravelerSummaryVisual): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Compares with the model's equals; when this is false for a matching id, the row is
         * rebound through onChanged.
         */
        override fun areContentsTheSame(oldItem: TravelerSummaryVisual, newItem: TravelerSummaryVisual): Boolean {
            return oldItem == newItem
        }
    }

    interface OnEventListener {
        fun onAddTravelerClick()
        fun onTravelerClick(travelerId: String)
    }

    class TravelerViewHolder(private val binding: ItemSavedTravelersListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(traveler: TravelerSummaryVisual) {
            binding.traveler = traveler
            binding.executePendingBindings()
        }

        fun setOnTravelerClickListener(listener: () -> Unit) {
            binding.travelerContainer.clickWithDebounce(1000L) { listener.invoke() }
        }
    }

    class AddTravelerViewHolder(private val binding: ItemSavedTravelersListAdapterAddBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setOnAddClickListener(listener: () -> Unit) {
            binding.root.clickWithDebounce(1000L) { listener.invoke() }
        }
    }

    companion object {
        /**
         * Only the values being distinct matters: getItemViewType picks a type by position, and
         * onCreateViewHolder tests only for VIEW_TYPE_ADD.
         */
        private const val VIEW_TYPE_ADD = 1
        private const val VIEW_TYPE_TRAVELER = 0
    }
}

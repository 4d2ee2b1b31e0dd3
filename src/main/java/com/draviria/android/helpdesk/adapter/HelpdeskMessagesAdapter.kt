/*
 * Shows HelpdeskMessageVisual rows in a RecyclerView. setData swaps in a whole new list: the first
 * fill is a range insert, and later updates are diffed by id for identity and by equals for
 * content. Each row binds its visual and the adapter-wide trip-info flag, and a tap reports the
 * row's id.
 */
package com.draviria.android.helpdesk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.helpdesk.model.visual.HelpdeskMessageVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemHelpdeskMessagesAdapterBinding

class HelpdeskMessagesAdapter(
    private val isTripInfoVisible: Boolean,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<HelpdeskMessagesAdapter.HelpdeskMessageViewHolder>() {

    /**
     * Replaced wholesale by setData and never mutated in place.
     */
    private var data: List<HelpdeskMessageVisual> = listOf()

    fun setData(newData: List<HelpdeskMessageVisual>) {
        // First load is a plain insert; later updates are diffed against the current list
        if (data.isEmpty()) {
            data = newData
            // Going from empty to five items notifies inserts at positions 0 to 4. If the list
            // later becomes empty, the next call takes this path again.
            notifyItemRangeInserted(0, newData.size)
        } else {
            // The diff is computed synchronously on the calling thread against the old list, which
            // must still be in place at that point. data is then swapped before dispatch, so that
            // the adapter reports the new list's counts.
            val diff = DiffUtil.calculateDiff(MessageRequestDiffUtilCallback(data, newData))
            data = newData
            diff.dispatchUpdatesTo(this)
        }
    }

    private class MessageRequestDiffUtilCallback(oldData: List<HelpdeskMessageVisual>, newData: List<HelpdeskMessageVisual>) :
        DiffUtilCallback<HelpdeskMessageVisual>(oldData, newData) {
        override fun areItemsTheSame(oldItem: HelpdeskMessageVisual, newItem: HelpdeskMessageVisual) = oldItem.id == newItem.id
        /**
         * Rows with equal ids but unequal visuals are rebound rather than moved.
         */
        override fun areContentsTheSame(oldItem: HelpdeskMessageVisual, newItem: HelpdeskMessageVisual) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpdeskMessageViewHolder {
        return HelpdeskMessageViewHolder(
            ItemHelpdeskMessagesAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: HelpdeskMessageViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class HelpdeskMessageViewHolder(
        private val binding: ItemHelpdeskMessagesAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(messageRequest: HelpdeskMessageVisual) {
            binding.setMessageRequest(messageRequest)
            // The same flag applies to every row and is fixed when the adapter is constructed.
            binding.setIsTripInfoVisible(isTripInfoVisible)
            // The listener is replaced on each bind, so a recycled holder reports the id of the
            // item it currently shows.
            binding.root.setOnClickListener {
                onItemClick.invoke(messageRequest.id)
            }
        }
    }
}

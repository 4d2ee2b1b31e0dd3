/*
 * Shows hotel rooms in a RecyclerView and forwards taps on a room's select, plus, minus and image
 * views to a RoomClickListener, keyed by room id. New lists arrive through setData, which diffs
 * them against the current list with RoomDiffCallback so only changed rows are redrawn. When a
 * room keeps its id but its contents change, the callback hands over the new RoomVisual as a
 * payload. The payload bind path then refreshes just the row's data without reattaching click
 * listeners.
 */
package com.draviria.android.hotels.ui.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.hotels.ui.detail.model.RoomVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemHotelRoomBinding
import com.evtevia.skypicker.extension.inflater

class RoomsAdapter(
    private val roomClickListener: RoomClickListener
) : RecyclerView.Adapter<RoomsAdapter.RoomViewHolder>() {
    private var data: List<RoomVisual> = emptyList()

    fun setData(value: List<RoomVisual>) {
        // The diff must run before data is replaced, because it compares the list still held in
        // data with the new one. Assigning before dispatching means the adapter already reports
        // the new size when the updates are applied.
        val result = DiffUtil.calculateDiff(RoomDiffCallback(data, value))
        data = value
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val binding = ItemHotelRoomBinding.inflate(parent.inflater, parent, false)
        return RoomViewHolder(binding, roomClickListener)
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload is used, since each one is a whole RoomVisual and the newest
        // supersedes earlier ones. With no usable payload, the super call falls back to the full
        // onBindViewHolder.
        val payload = payloads.lastOrNull() as? RoomVisual
        payload
            ?.let { holder.update(it) }
            ?: super.onBindViewHolder(holder, position, payloads)
    }

    class RoomViewHolder(
        private val binding: ItemHotelRoomBinding,
        private val roomClickListener: RoomClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(roomVisual: RoomVisual) {
            binding.setRoomVisual(roomVisual)
            // The select button and the plus button both report an increase for the same id.
            binding.hotelRoomSelectButton.setOnClickListener {
                roomClickListener.onRoomCountIncreased(roomVisual.id)
            }
            binding.hotelRoomCountPlus.setOnClickListener {
                roomClickListener.onRoomCountIncreased(roomVisual.id)
            }
            binding.hotelRoomCountMinus.setOnClickListener {
                roomClickListener.onRoomCountDecreased(roomVisual.id)
            }
            binding.hotelRoomImage.setOnClickListener {
                roomClickListener.onRoomGalleryClicked(roomVisual.id)
            }
            binding.executePendingBindings()
        }

        /**
         * Listeners set in bind capture roomVisual.id. Skipping them here holds because payloads
         * are only produced for items whose id matched.
         */
        fun update(roomVisual: RoomVisual) {
            binding.setRoomVisual(roomVisual)
            binding.executePendingBindings()
        }
    }

    interface RoomClickListener {
        fun onRoomCountIncreased(id: String)
        fun onRoomCountDecreased(id: String)
        fun onRoomGalleryClicked(id: String)
    }

    class RoomDiffCallback(
        oldData: List<RoomVisual>,
        private val newData: List<RoomVisual>
    ) : DiffUtilCallback<RoomVisual>(oldData, newData) {

        override fun areItemsTheSame(oldItem: RoomVisual, newItem: RoomVisual): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RoomVisual, newItem: RoomVisual): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // The new item is returned for every changed position, so any content change reaches
            // update rather than a full rebind.
            return newData[newItemPosition]
        }
    }
}

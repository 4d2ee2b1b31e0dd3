/*
 * Shows a list of check-in segments in a RecyclerView. Assigning checkInSegments diffs the new
 * list against the old one by segment code and by content, then dispatches the resulting change
 * set. Each view holder hands its segment, its position and the three optional listeners to its
 * container binding, reading them at bind time.
 */
package com.draviria.android.managemybooking.viewmodel.checkin

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemCheckInSegmentsAdapterBinding
import com.evtevia.skypicker.extension.inflater

class CheckInSegmentsAdapter : RecyclerView.Adapter<CheckInSegmentsAdapter.CheckInSegmentViewHolder>() {

    var cellListener : CheckInCellListener? = null

    var passengerListener : CheckInPassengerListener? = null

    var segmentListener : CheckInSegmentListener? = null

    var checkInSegments : List<CheckInSegmentVisual> = emptyList()
            set(data) {
                // The diff runs against the previous list before it is replaced. The field is
                // swapped before dispatching, so any rebind triggered by the updates reads the new
                // items.
                val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(field, data))
                // Copies are stored, so a later diff compares against the items as they were when
                // set, not against caller objects changed since then.
                field =  data.map { it.copy() }
                result.dispatchUpdatesTo(this)
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInSegmentViewHolder {
        val binding = ItemCheckInSegmentsAdapterBinding.inflate(parent.inflater, parent, false)
        return CheckInSegmentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return checkInSegments.size
    }

    override fun onBindViewHolder(viewHolder: CheckInSegmentViewHolder, position: Int) {
        // Listeners are read at this point, so any listener set after binding reaches a row only
        // when that row is bound again.
        viewHolder.bind(checkInSegments[position], position, segmentListener, cellListener, passengerListener)
    }

    private inner class AdapterDataDiffCallback(oldData: List<CheckInSegmentVisual>, newData: List<CheckInSegmentVisual>)
            : DiffUtilCallback<CheckInSegmentVisual>(oldData, newData) {

        override fun areItemsTheSame(oldItem: CheckInSegmentVisual, newItem: CheckInSegmentVisual): Boolean {
            // Items with the same code count as the same segment, so a changed segment is updated
            // in place instead of being removed and reinserted.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: CheckInSegmentVisual, newItem: CheckInSegmentVisual): Boolean {
            return oldItem == newItem
        }
    }

    class CheckInSegmentViewHolder(private val binding: ItemCheckInSegmentsAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(checkInSegment: CheckInSegmentVisual, index: Int, segmentListener: CheckInSegmentListener?,
                 cellListener: CheckInCellListener?, passengerListener: CheckInPassengerListener?) {
            binding.checkInSegmentContainer.checkInSegment = checkInSegment
            binding.checkInSegmentContainer.index = index
            binding.checkInSegmentContainer.segmentListener = segmentListener
            binding.checkInSegmentContainer.cellListener = cellListener
            binding.checkInSegmentContainer.passengerListener = passengerListener
        }
    }
}

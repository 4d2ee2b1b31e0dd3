/*
 * Shows seating segments in a RecyclerView and reports taps on selectable rows. setSegments diffs
 * the incoming list against the current one, stores it and dispatches row updates.
 * onBindViewHolder copies each visual segment onto the item binding and uses its flags to choose
 * which views show, whether the row gets a ripple background and whether a tap reaches onClick
 * with the segment's info.
 */
package com.draviria.android.ancillaries.seating

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.ui.booking.SeatingVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemSeatingSegmentBinding
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.extension.setVisible

class SegmentAdapter(
    private val onClick: (SeatingInfo.Segment) -> Unit
) : RecyclerView.Adapter<SegmentAdapter.SegmentViewHolder>() {

    private var segments: List<SeatingVisual.Segment> = emptyList()

    /**
     * The diff must be computed while segments still holds the old list, and segments must be
     * replaced before dispatchUpdatesTo. That way getItemCount and any rebinds triggered by the
     * notifications already see the new data.
     */
    fun setSegments(value: List<SeatingVisual.Segment>) {
        val result = DiffUtil.calculateDiff(
            SegmentDiffCallback(
                oldData = segments,
                newData = value
            )
        )
        segments = value
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = segments.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        val binding = ItemSeatingSegmentBinding.inflate(parent.inflater, parent, false)
        return SegmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        val segment = this.segments[position]
        val binding = holder.binding
        binding.carrierIcon.setImageUrl(segment.carrierIconUrl)
        // BufferType.SPANNABLE keeps the text stored as a Spannable, so any spans carried by
        // cities survive being set.
        binding.cities.setText(segment.cities, TextView.BufferType.SPANNABLE)
        // Both name views get the same text, and only the visibility flags below decide which one
        // is shown.
        binding.selectedNameAutomatic.text = segment.selectedName
        binding.selectedName.text = segment.selectedName
        binding.selectedIcon.setImageResource(segment.selectedIconRes)
        binding.selectedPrice.text = segment.selectedPrice
        binding.selectedNameAutomatic.setVisible(segment.isAutomaticSelectionVisible)
        binding.selectedName.setVisible(segment.isSelectionVisible)
        binding.selectedIcon.setVisible(segment.isSelectionVisible)
        // The price shows only for selectable segments, independent of the two selection flags
        // above.
        binding.selectedPrice.setVisible(segment.isSelectable)

        val root = holder.binding.root
        // The background is reset to null for non-selectable rows so that a recycled view does not
        // keep the ripple from an earlier selectable segment.
        root.background = if (segment.isSelectable) {
            ContextCompat.getDrawable(root.context, R.drawable.orbit_white_ripple)
        } else {
            null
        }
        // The listener is replaced on every bind and captures this segment, so taps on
        // non-selectable rows do nothing.
        root.setOnClickListener {
            if (segment.isSelectable) {
                onClick(segment.info)
            }
        }
    }

    class SegmentViewHolder(val binding: ItemSeatingSegmentBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SegmentDiffCallback(
        oldData: List<SeatingVisual.Segment>,
        newData: List<SeatingVisual.Segment>
    ) : DiffUtilCallback<SeatingVisual.Segment>(oldData, newData) {

        /**
         * Rows count as the same item when their segment codes match. Their content is equal when
         * the visual models are equal, which lets DiffUtil issue change notifications rather than
         * remove-and-insert pairs.
         */
        override fun areItemsTheSame(
            oldItem: SeatingVisual.Segment,
            newItem: SeatingVisual.Segment
        ) = oldItem.info.segmentCode == newItem.info.segmentCode

        override fun areContentsTheSame(
            oldItem: SeatingVisual.Segment,
            newItem: SeatingVisual.Segment
        ) = oldItem == newItem
    }
}

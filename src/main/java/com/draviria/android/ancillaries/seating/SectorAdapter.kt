/*
 * Lists seating sectors, each row showing a destination above a nested SegmentAdapter list of its
 * segments. setSectors diffs the old and new lists with SectorDiffCallback and dispatches only the
 * changes. Each created holder owns its own inner adapter, which onBindViewHolder refills. Segment
 * clicks go from the inner adapters straight to the onClick passed in.
 */
package com.draviria.android.ancillaries.seating

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.ui.booking.SeatingVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.ItemSeatingSectorBinding
import com.evtevia.skypicker.extension.inflater

class SectorAdapter(private val onClick: (SeatingInfo.Segment) -> Unit) : RecyclerView.Adapter<SectorAdapter.SegmentViewHolder>() {

    private var sectors: List<SeatingVisual.Sector> = listOf()

    fun setSectors(value: List<SeatingVisual.Sector>) {
        // The diff is computed before sectors is reassigned because the callback needs the old
        // list. The new list must be stored before dispatch so that rebinding reads it.
        val result = DiffUtil.calculateDiff(SectorDiffCallback(sectors, value))
        sectors = value
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = sectors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        val binding = ItemSeatingSectorBinding.inflate(parent.inflater, parent, false)
        // One inner adapter is made per view holder and reused as the holder is recycled.
        val adapter = SegmentAdapter(onClick)
        with(binding.seatingOptions) {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
            addItemDecoration(
                LineDividerItemDecoration(
                    ContextCompat.getColor(context, R.color.orbit_ink_lighter),
                    resources.getDimensionPixelSize(R.dimen.divider_width)
                )
            )
        }
        return SegmentViewHolder(binding, adapter)
    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        val sector = sectors[position]
        holder.binding.sectorDestination.text = sector.destination
        holder.adapter.setSegments(sector.segments)
    }

    class SegmentViewHolder(val binding: ItemSeatingSectorBinding, val adapter: SegmentAdapter) : RecyclerView.ViewHolder(binding.root)

    inner class SectorDiffCallback(oldData: List<SeatingVisual.Sector>, newData: List<SeatingVisual.Sector>) : DiffUtilCallback<SeatingVisual.Sector>(oldData, newData) {

        override fun areItemsTheSame(oldItem: SeatingVisual.Sector, newItem: SeatingVisual.Sector): Boolean {
            // Sectors count as the same item when their segment codes match in order, so [A, B]
            // against [A, B] matches but [B, A] does not. Destination is ignored here.
            return oldItem.segments.map { it.info.segmentCode } == newItem.segments.map { it.info.segmentCode }
        }

        override fun areContentsTheSame(oldItem: SeatingVisual.Sector, newItem: SeatingVisual.Sector): Boolean {
            // Uses the sector's equals, so any difference found there rebinds the row and refills
            // its inner segment list.
            return oldItem == newItem
        }
    }
}

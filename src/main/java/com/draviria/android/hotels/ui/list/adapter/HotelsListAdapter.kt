/*
 * Adapts a list of HotelVisual rows to a RecyclerView and switches between two modes: loading,
 * which shows ten skeleton placeholders, and loaded, which binds real hotels. Assigning data
 * either inserts the first batch whole or diffs it against the previous list by hotel id and
 * content. Callers should turn loading off before relying on data-backed rows. Real rows report
 * clicks with the holder's current position, and skeleton rows are prepared once, when they are
 * created.
 */
package com.draviria.android.hotels.ui.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.hotels.ui.list.model.HotelVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemHotelsListAdapterBinding
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.helper.SkeletonConverter

/**
 * onItemClick gets the clicked item and its adapter position at the moment of the click; showCards
 * is fixed for the adapter's lifetime.
 */
class HotelsListAdapter(
    private val resources: ResourcesHelper,
    private val showCards: Boolean = false,
    private val onItemClick: (HotelVisual, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, every row is a skeleton and data is ignored for counting and binding.
     */
    private var isLoading: Boolean = false
    /**
     * Built only when the first loading holder is created.
     */
    private val skeletonConverter by lazy { SkeletonConverter(resources) }

    var data: List<HotelVisual> = listOf()
        set(value) {
            // An empty old list needs no diff, so the whole new range is announced as inserted in
            // one call.
            if (field.isEmpty()) {
                field = value
                notifyItemRangeInserted(0, value.size)
            } else {
                val diffCallback = HotelsListDiffCallback(field, value)
                // The diff must be computed while field still holds the old list; assigning first
                // would compare the new list with itself.
                val diff = DiffUtil.calculateDiff(diffCallback)
                field = value
                diff.dispatchUpdatesTo(this)
            }
        }

    /**
     * Every view type changes at once, so a full refresh is used instead of range notifications.
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (isLoading) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when(viewType) {
        1 -> {
            val binding = ItemHotelsListAdapterBinding.inflate(parent.inflater, parent, false)
            LoadingViewHolder(binding)
        }
        else -> {
            val binding = ItemHotelsListAdapterBinding.inflate(parent.inflater, parent, false)
            HotelViewHolder(binding)
        }
    }

    /**
     * Loading holders are skipped because they carry no data and were set up in their init block.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HotelViewHolder -> {
                val item = data[position]
                holder.bind(item, position)
            }
        }
    }

    /**
     * A fixed count of ten skeleton rows while loading, whatever data holds.
     */
    override fun getItemCount() = if (isLoading) 10 else data.size

    inner class HotelViewHolder(private val binding: ItemHotelsListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HotelVisual, position: Int) {
            // Recycled holders are never reset, which is consistent only because showCards is the
            // same for every row.
            if (showCards) {
                binding.card.cardElevation = 4.dpToPx().toFloat()
                // Only the end margin is changed; for example, at density 2.625, 8 dp becomes 21
                // px.
                binding.card.layoutParams = (binding.card.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        leftMargin,
                        topMargin,
                        8.dpToPx(),
                        bottomMargin
                    )
                }
            }

            binding.setHotel(item)
            binding.score.background = item.scoreBackgroundDrawable
            binding.root.setOnClickListener {
                // Read at click time rather than captured from bind, because later inserts or
                // removals shift the row without rebinding it; NO_POSITION means the row is no
                // longer in the adapter.
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) onItemClick(item, currentPosition)
            }
            binding.root.tag = item.id
            // Names are unique per id, for example id "42" gives "image_42" and "title_42".
            binding.thumbnail.transitionName = "image_${item.id}"
            binding.title.transitionName = "title_${item.id}"
        }

        /**
         * Truncates toward zero: 4 dp at density 2.625 is 10.5 and becomes 10 px.
         */
        private fun Int.dpToPx() = (this * itemView.resources.displayMetrics.density).toInt()
    }

    private class HotelsListDiffCallback(old: List<HotelVisual>, new: List<HotelVisual>) :
        DiffUtilCallback<HotelVisual>(old, new) {

        /**
         * Same id means the same hotel, which lets DiffUtil detect moves and in-place updates.
         */
        override fun areItemsTheSame(oldItem: HotelVisual, newItem: HotelVisual) =
            oldItem.id == newItem.id

        /**
         * Relies on HotelVisual.equals, which compares every property.
         */
        override fun areContentsTheSame(oldItem: HotelVisual, newItem: HotelVisual) =
            oldItem == newItem
    }

    inner class LoadingViewHolder(binding: ItemHotelsListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder, so each skeleton layout is fixed when the view is inflated.
         */
        init {
            skeletonConverter.convertToSkeleton(
                root = itemView,
                widthMap = mapOf(
                    R.id.score to resources.getDimension(R.dimen.hotels_list_item_skeleton_score_width),
                    R.id.price to resources.getDimension(R.dimen.hotels_list_item_skeleton_price_width),
                    R.id.location to resources.getDimension(R.dimen.hotels_list_item_skeleton_loc_width),
                    R.id.title to resources.getDimension(R.dimen.hotels_list_item_skeleton_title_width)
                ),
                mergeIds = listOf(R.id.stars)
            )
        }
    }
}

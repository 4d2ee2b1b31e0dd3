/*
 * Adapts a list of tag visuals into clickable filter tags backed by data binding. setFilterTags
 * computes a diff against the current list, replaces the contents, and then lets DiffUtil send the
 * item changes. Each bind either attaches or clears the click listeners before the holder draws
 * the tag, and one shared skeleton converter serves all holders. Clicks go to the optional
 * listener as REGULAR or RESET events.
 */
package com.draviria.android.search.travelresults.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.viewmodel.TagVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemSearchFilterTagAdapterBinding
import com.evtevia.skypicker.helper.SkeletonConverter

class VisualTagAdapter(
    private val resources: ResourcesHelper,
    tagClickListener: OnTagClickListener?
) : RecyclerView.Adapter<VisualTagViewHolder>() {

    /**
     * Only the constructor sets this; a null listener makes clicks do nothing.
     */
    var tagClickListener: OnTagClickListener? = tagClickListener
        private set

    private val visualTags: MutableList<TagVisual> = mutableListOf()

    /**
     * One converter is created per adapter and passed to every holder on bind.
     */
    private val skeletonConverter = SkeletonConverter(
        resources = resources,
        boneDrawable = R.drawable.visual_tag_skeleton
    )

    fun setFilterTags(visualTags: List<TagVisual>) {
        // The diff must be computed before the clear, because the callback reads this.visualTags
        // as the old list.
        val diffResult = DiffUtil.calculateDiff(FilterTagDiffCallback(this.visualTags, visualTags))
        this.visualTags.clear()
        this.visualTags.addAll(visualTags)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VisualTagViewHolder(
        ItemSearchFilterTagAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        resources
    )

    override fun onBindViewHolder(holder: VisualTagViewHolder, position: Int) {
        val tagVisual = visualTags[position]

        // Holders are recycled, so listeners from an earlier clickable bind must be removed for
        // tags that are not clickable.
        if (tagVisual.isClickable) {
            setupClickListeners(holder)
        } else {
            holder.binding.itemFilterTagText.setOnClickListener(null)
            holder.binding.itemFilterTagResetContainer.setOnClickListener(null)
        }

        holder.bind(tagVisual, skeletonConverter)
    }

    override fun getItemCount() = visualTags.size

    private fun setupClickListeners(viewHolder: VisualTagViewHolder) {
        // Position and item id are read when the click happens, not at bind time. The id falls
        // back to -1L when the binding has no tag, and adapterPosition can be
        // RecyclerView.NO_POSITION.
        viewHolder.binding.itemFilterTagText.setOnClickListener {
            tagClickListener?.onTagClicked(
                OnTagClickListener.TagClickEvent(
                    viewHolder.adapterPosition,
                    viewHolder.binding.tagVisual?.itemId ?: -1L,
                    OnTagClickListener.TagClickEventType.REGULAR
                )
            )
        }

        viewHolder.binding.itemFilterTagResetContainer.setOnClickListener {
            tagClickListener?.onTagClicked(
                OnTagClickListener.TagClickEvent(
                    viewHolder.adapterPosition,
                    viewHolder.binding.tagVisual?.itemId ?: -1L,
                    OnTagClickListener.TagClickEventType.RESET
                )
            )
        }
    }

    private class FilterTagDiffCallback(oldData: List<TagVisual>, newData: List<TagVisual>) :
        DiffUtilCallback<TagVisual>(oldData, newData) {

        /**
         * Two tags with the same text count as the same item even if their styling differs; this
         * check decides whether an item moves or is replaced.
         */
        override fun areItemsTheSame(oldItem: TagVisual, newItem: TagVisual) =
            oldItem.text == newItem.text

        /**
         * Only color, background and clickability are compared, so a change in any other field
         * does not rebind an item that already matches.
         */
        override fun areContentsTheSame(oldItem: TagVisual, newItem: TagVisual) =
            oldItem.textColor == newItem.textColor
                    && oldItem.background == newItem.background
                    && oldItem.isClickable == newItem.isClickable
    }
}

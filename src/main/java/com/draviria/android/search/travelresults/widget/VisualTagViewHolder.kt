/*
 * Binds one tag visual into its view. It shows a fixed-width skeleton while the tag text is empty
 * and sizes the view to wrap content once text is present.
 */
package com.draviria.android.search.travelresults.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.viewmodel.TagVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemSearchFilterTagAdapterBinding
import com.evtevia.skypicker.helper.SkeletonConverter

class VisualTagViewHolder(
    val binding: ItemSearchFilterTagAdapterBinding,
    private val resources: ResourcesHelper
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tagVisual: TagVisual, skeletonConverter: SkeletonConverter) {
        binding.tagVisual = tagVisual
        // Applies the binding at once, so the views show this tag before the skeleton or size
        // change is applied.
        binding.executePendingBindings()

        // Empty text means the tag is still loading, so show a skeleton instead
        if (tagVisual.text.isEmpty()) {
            // The skeleton width comes from a dimension resource, because empty text gives no
            // natural width.
            val targetWidth = resources.getDimensionPixelSize(R.dimen.travel_result_tag_skeleton_width)
            skeletonConverter.convertToBone(binding.root, targetWidth)
        } else {
            // Runs on every bind with text, so the size does not depend on what this recycled
            // holder showed before.
            resetLayoutParamsToWrapContent()
        }
    }

    private fun resetLayoutParamsToWrapContent() {
        val view = binding.root

        val lp = view.layoutParams

        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Reassigning layoutParams asks the view to lay itself out again with the new size.
        view.layoutParams = lp
    }
}

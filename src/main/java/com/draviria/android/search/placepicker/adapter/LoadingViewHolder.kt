/*
 * Builds a placeholder place row shown while results load: create turns an item layout into a
 * skeleton through SkeletonConverter and then wraps it, and bind only makes the chevron visible.
 */
package com.draviria.android.search.placepicker.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemPlacePickerItemBinding
import com.evtevia.skypicker.helper.SkeletonConverter

class LoadingViewHolder(private val binding: ItemPlacePickerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.chevronIcon.visibility = View.VISIBLE
    }

    companion object {
        fun create(skeletonConverter: SkeletonConverter, binding: ItemPlacePickerItemBinding): LoadingViewHolder {
            val resources = binding.root.resources

            // The add and remove buttons are passed as cloak ids rather than given sized
            // placeholders.
            val ghostViews = listOf(
                    R.id.add_button,
                    R.id.remove_button
            )

            // Width and height maps are keyed by view id; the icon and chevron use one dimension
            // for both axes, giving square placeholders, while the title and subtitle take
            // separate width and height sizes.
            val customViewWidth = mapOf<Int, Float>(
                    R.id.icon to resources.getDimension(R.dimen.place_picker_skeleton_icon),
                    R.id.title to resources.getDimension(R.dimen.place_picker_skeleton_title_width),
                    R.id.subtitle to resources.getDimension(R.dimen.place_picker_skeleton_subtitle_width),
                    R.id.chevron_icon to resources.getDimension(R.dimen.place_picker_skeleton_button)
            )

            val customViewHeight = mapOf<Int, Float>(
                    R.id.icon to resources.getDimension(R.dimen.place_picker_skeleton_icon),
                    R.id.title to resources.getDimension(R.dimen.place_picker_skeleton_title_height),
                    R.id.subtitle to resources.getDimension(R.dimen.place_picker_skeleton_subtitle_height),
                    R.id.chevron_icon to resources.getDimension(R.dimen.place_picker_skeleton_button)
            )

            // Conversion happens on the binding before the holder is built, so the returned holder
            // already shows the skeleton layout.
            skeletonConverter.convertToSkeleton(
                    root = binding.root,
                    cloakIds = ghostViews,
                    widthMap = customViewWidth,
                    heightMap = customViewHeight
            )

            return LoadingViewHolder(binding)
        }
    }
}

/*
 * Turns a filter tag into a TagVisual for display. The label comes from the tag's string resource,
 * and the text color and background switch on whether the tag is selected. Every visual is
 * clickable.
 */
package com.draviria.android.hotels.ui.filters.tags.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTag
import com.draviria.android.search.viewmodel.TagVisual
import com.skypicker.main.R

class HotelsTagsVisualFactory(private val resources: ResourcesHelper) {

    fun getVisual(tag: HotelsFilterTag) = tag.createVisual(resources)

    private fun HotelsFilterTag.createVisual(helper: ResourcesHelper) = TagVisual(
        text = getText(helper),
        textColor = getTextColor(helper),
        background = getBackgroundDrawable(),
        isClickable = true,
        isSelected = isSelected
    )

    private fun HotelsFilterTag.getText(helper: ResourcesHelper) = helper.getString(textResourceId)

    /**
     * The color resource is resolved to an actual color through the helper, so a selected tag gets
     * the selected-chip color value.
     */
    private fun HotelsFilterTag.getTextColor(helper: ResourcesHelper) = when (isSelected) {
        true -> R.color.visual_chip_selected_text
        else -> R.color.visual_chip_unselected_text
    }.let { helper.getColor(it) }

    /**
     * Unlike the text color, this returns the drawable resource id itself, unresolved.
     */
    private fun HotelsFilterTag.getBackgroundDrawable() = when (isSelected) {
        true -> R.drawable.visual_tag_selected
        else -> R.drawable.visual_tag_unselected
    }
}

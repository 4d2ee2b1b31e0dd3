/*
 * Base for a selectable filter chip over car results. Subclasses filter a result list in apply,
 * provide an unselected default, and set the selection and sort order. createVisual maps the flags
 * to chip text, colour, background and clickability.
 */
package com.draviria.android.search.cars.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.network.CarResponse
import com.draviria.android.search.viewmodel.TagVisual
import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R

abstract class CarsTag(@StringRes val textResourceId: Int) : JsonObject() {

    companion object {
        /**
         * Unselected tags add this to their order so they sort after selected ones; for example,
         * CategoryTag goes from 4 to 104.
         */
        const val UNSELECTED_ORDER_HANDICAP = 100
    }

    var isSelected = false
        /**
         * Only subclasses set selection, typically from their own constructor state.
         */
        protected set

    var isDisabled = false

    abstract fun apply(results: List<CarResponse>): List<CarResponse>

    abstract fun getDefault(): CarsTag

    abstract var order: Int
        protected set

    override fun toString() = "CarsTag {\"isSelected\":$isSelected,\"isDisabled\":$isDisabled}"

    fun createVisual(resources: ResourcesHelper) = TagVisual(
            text = getText(resources),
            textColor = resources.getColor(getTextColor()),
            background = getBackgroundDrawable(),
            isClickable = !isDisabled,
            isSelected = isSelected)

    protected fun getText(resources: ResourcesHelper) = resources.getString(textResourceId)

    @ColorRes
    private fun getTextColor() = when {
        // Disabled is checked first, so a disabled tag looks disabled even when selected; the
        // background follows the same order.
        isDisabled -> R.color.visual_chip_disabled_text
        isSelected -> R.color.visual_chip_selected_text
        else -> R.color.visual_chip_unselected_text
    }

    @DrawableRes
    private fun getBackgroundDrawable() = when {
        isDisabled -> R.drawable.visual_tag_disabled
        isSelected -> R.drawable.visual_tag_selected
        else -> R.drawable.visual_tag_unselected
    }
}

/*
 * Turns the picker's current State into the Visual the screen renders. Each outbound and inbound
 * DayTag becomes a TagVisual through the resource and unit helpers, and the inbound visibility is
 * passed straight through. Save visibility comes from comparing the current lists with those the
 * picker was opened with.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.DayTag
import com.draviria.android.search.travelresults.model.tag.DaysTag
import com.draviria.android.search.viewmodel.TagVisual

class DaysTagPickerVisualFactory(
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
) {

    fun create(
        state: DaysTagPickerViewModel.State,
        argumentDaysTag: DaysTag,
    ): DaysTagPickerViewModel.Visual {
        return DaysTagPickerViewModel.Visual(
            outboundTags = getOutboundTags(state.currentOutboundTags),
            inboundTags = getInboundTags(state.currentInboundTags),
            isInboundContainerVisible = state.isInboundVisible,
            isSaveButtonVisible = isSaveButtonVisibility(
                state,
                argumentDaysTag
            )
        )
    }

    private fun getOutboundTags(tags: List<DayTag>): List<TagVisual> = tags.map {
        it.createVisual(resources, unitsHelper)
    }

    private fun getInboundTags(tags: List<DayTag>): List<TagVisual> = tags.map {
        it.createVisual(resources, unitsHelper)
    }

    /**
     * Elvis binds tighter than !=, so a null argument inbound list is compared as empty, matching
     * State.create. Toggling one outbound tag gives true, and toggling it back gives false again
     * if DayTag compares by value.
     */
    private fun isSaveButtonVisibility(
        state: DaysTagPickerViewModel.State,
        argumentDaysTag: DaysTag
    ) = state.currentInboundTags.toList() != argumentDaysTag.inboundDays ?: emptyList<DayTag>()
        || state.currentOutboundTags != argumentDaysTag.outboundDays

}

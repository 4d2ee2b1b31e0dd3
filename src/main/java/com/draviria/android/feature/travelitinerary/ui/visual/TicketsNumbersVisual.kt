/*
 * Display state for a segment's ticket-numbers action: text, colour, clickability and visibility.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import androidx.annotation.ColorInt
import com.draviria.android.shared.utils.StringValue

data class TicketsNumbersVisual(
    val actionText: StringValue,
    @ColorInt val actionTextColor: Int,
    val isClickable: Boolean,
    val isVisible: Boolean
)

/*
 * Display model for one sort option row, with resolved texts, best-result price and duration, and
 * visibility and selection flags.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.search.travelform.model.SortType

data class SortVisual(
    val type: SortType,
    val icon: String,
    val title: String,
    val price: String,
    val duration: String,
    val isPriceVisible: Boolean,
    val isDurationVisible: Boolean,
    val isDividerVisible: Boolean,
    val isSelected: Boolean
)

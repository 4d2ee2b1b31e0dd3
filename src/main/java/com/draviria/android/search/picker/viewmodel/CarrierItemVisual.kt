/*
 * Display data for one carrier row in the picker list, built by CarrierItemVisualFactory.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.annotation.ColorInt

class CarrierItemVisual(
    val id: String,
    val carrierUrl: String,
    val isSelected: Boolean,
    @ColorInt val labelTextColor: Int,
    val labelText: CharSequence,
    val dividerVisibility: Boolean
)

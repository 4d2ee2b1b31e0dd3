/*
 * Display data for one country row of the picker, built by CountryItemVisualFactory.
 */
package com.draviria.android.search.picker.viewmodel

import android.graphics.Bitmap

class CountryItemVisual(
        val id: String,
        val flagImage: Bitmap?,
        val isSelected: Boolean,
        val labelTextColor: Int,
        val labelText: CharSequence,
        val subLabelVisibility: Boolean,
        val subLabelText: CharSequence,
        val dividerVisibility: Boolean
)

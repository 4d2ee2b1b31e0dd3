/*
 * Holds everything one airport row needs to draw: its id, icon font, selection, label colour and
 * text, sub-label text and visibility, and divider visibility.
 */
package com.draviria.android.search.picker.viewmodel

import android.graphics.Typeface

class AirportItemVisual(
        val id: String,
        val iconTypeFace: Typeface?,
        val isSelected: Boolean,
        val labelTextColor: Int,
        val labelText: CharSequence,
        val subLabelVisibility: Boolean,
        val subLabelText: CharSequence,
        val dividerVisibility: Boolean
)

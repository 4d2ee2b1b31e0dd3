/*
 * Packed ARGB colour ints for a highlight's fill and its label text.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import androidx.annotation.ColorInt

class HighlightColors(
    @ColorInt val primary: Int,
    @ColorInt val secondary: Int,
    @ColorInt val labelPrimary: Int,
    @ColorInt val labelSecondary: Int,
)

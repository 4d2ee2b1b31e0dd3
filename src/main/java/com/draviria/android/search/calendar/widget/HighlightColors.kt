package com.draviria.android.search.calendar.widget

/**
 * The color information about how cell highlight should be rendered.
 */
class HighlightColors(
    val primary: Int,
    val secondary: Int,
    val labelPrimary: Int,
    val labelSecondary: Int
)

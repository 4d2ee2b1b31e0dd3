/*
 * Which side of a selection a stay span lies on; NONE marks a span between two sections.
 */
package com.draviria.android.search.calendar.widget

enum class SelectedShadow {
    NONE, DEPARTURE, RETURN
}

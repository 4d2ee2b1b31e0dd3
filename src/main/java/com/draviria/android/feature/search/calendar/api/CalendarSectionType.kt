/*
 * Selects which leg section the calendar shows; each entry keeps a private integer code.
 */
package com.draviria.android.feature.search.calendar.api

enum class CalendarSectionType(private val value: Int) {
    NONE(-1),
    DEPARTURE(0),
    RETURN(1)
}

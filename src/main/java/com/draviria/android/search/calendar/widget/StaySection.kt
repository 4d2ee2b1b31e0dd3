/*
 * A calendar section for the stay span, keeping the direction that picks its gradient colors.
 */
package com.draviria.android.search.calendar.widget

class StaySection(val direction: SelectedShadow) : CalendarSection()

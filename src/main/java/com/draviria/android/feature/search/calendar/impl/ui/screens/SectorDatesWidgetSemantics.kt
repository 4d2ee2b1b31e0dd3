/*
 * Builds a tag's list key from its text and index, for example "Mon" and 1 give "Mon; 1".
 */
package com.draviria.android.feature.search.calendar.impl.ui.screens

object SectorDatesWidgetSemantics {

    fun getTagKey(date: String, index: Int) = "$date; $index"
}

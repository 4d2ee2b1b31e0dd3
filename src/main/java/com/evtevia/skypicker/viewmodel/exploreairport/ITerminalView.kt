/*
 * Declares calls for a terminal screen: an adapter setup carrying items, terminal id, title, hotel
 * data and a time-based flag, a separate replacement of the items, and a map request tagged with a
 * source.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.model.exploreairport.view.TerminalListItem
import com.evtevia.skypicker.viewmodel.base.IBaseView

interface ITerminalView: IBaseView {
    fun setupAdapter(items: List<TerminalListItem>, terminalId: Int, title: String, hotelData: HotelsData, isTimeBased: Boolean)
    fun showMap(source: Source)
    fun setTerminalItems(items: List<TerminalListItem>)
}

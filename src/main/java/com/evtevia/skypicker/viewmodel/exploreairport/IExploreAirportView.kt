/*
 * Declares the calls an airport-exploration screen accepts: exposing its header image view,
 * listing terminals, marking one selected, toggling a map icon, and showing hotel data for a page.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import android.widget.ImageView
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IExploreAirportView: IToolbarView {
    fun getHeaderAirportImageView(): ImageView
    fun setSelectedTerminal(index: Int)
    fun showTerminals(terminals: List<TerminalModel>)
    fun setData(currentPage: Int, data: HotelsData)
    fun setupMapIcon(visible: Boolean)
}

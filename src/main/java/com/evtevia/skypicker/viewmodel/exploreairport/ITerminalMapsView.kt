/*
 * Declares one call for a terminal maps screen: set up its adapter from terminal locations and a
 * selected index.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ITerminalMapsView : IToolbarView{
    fun setupAdapter(terminalLocationList: List<TerminalLocation>, selectedIndex: Int)
}

/*
 * Declares calls for a terminal detail screen: supply section pages with a selected index, and
 * move to a page by position.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import com.evtevia.skypicker.model.exploreairport.view.SectionPage
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ITerminalDetailView : IToolbarView {
    fun setSections(items: List<SectionPage>, selectedIndex: Int)
    fun setSelectedSectionPage(position: Int)
}

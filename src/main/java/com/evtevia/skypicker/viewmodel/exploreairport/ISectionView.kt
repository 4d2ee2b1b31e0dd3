/*
 * Declares the single call a section screen accepts: its items plus the selected item's index.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import com.evtevia.skypicker.model.exploreairport.view.SectionListItem
import com.evtevia.skypicker.viewmodel.base.IBaseView

interface ISectionView : IBaseView {
    fun setItems(items: List<SectionListItem>, selectedIndex: Int)
}

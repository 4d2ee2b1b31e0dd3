/*
 * Passes a section screen its items, plus the index of the item matching the selected id, each
 * time a view binds. Default arguments are id 0 with an empty list, and the state holds nothing. A
 * wifi tap is logged with a resource string as its label.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import com.draviria.android.architecture.model.EmptyState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.model.exploreairport.view.SectionListItem
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel
import org.koin.core.component.inject
import timber.log.Timber

class SectionViewModel :
    BaseFragmentViewModel<ISectionView, SectionViewModel.Arguments, EmptyState>() {

    class Arguments(
        var selectedItemId: Int,
        var sectionItems: List<SectionListItem>
    ) : PersistentData()

    private val resources: ResourcesHelper by inject()
    private val eventHelper: EventHelper by inject()

    /**
     * Finds the first item whose id equals the selected id, falling back to 0 when nothing matches
     * or the list is empty; ids [4, 7] with selected 7 give 1.
     */
    private fun getSelectedItemIndex(): Int {
        var selectedIndex = 0
        for ((index, item) in arguments.sectionItems.withIndex()) {
            if (item.id == arguments.selectedItemId) {
                selectedIndex = index
                break
            }
        }

        return selectedIndex
    }

    fun onWifiItemSelected() {
        Timber.d("onWifiItemSelected()")
        eventHelper.trackAirportDetailItemTapped(resources.getString(R.string.value_wifi))
    }

    override fun onBindView(view: ISectionView) {
        Timber.d("onBindView()")
        // Lets the base class bind the view before items are pushed to it.
        super.onBindView(view)
        view.setItems(arguments.sectionItems, getSelectedItemIndex())
    }

    override fun createDefaultArguments(): Arguments = Arguments(0, emptyList())
    override fun createDefaultState(arguments: Arguments): EmptyState = EmptyState()
}

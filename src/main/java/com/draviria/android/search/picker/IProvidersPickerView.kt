package com.draviria.android.search.picker

import com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel
import com.evtevia.skypicker.viewmodel.base.IToolbarView

/**
 * Providers picker view: it is given the list of provider visuals, a flag asking it to scroll to
 * the provider filter, and the show-more text.
 */
interface IProvidersPickerView : IToolbarView {

    fun setProviders(providersPickerVisualList: List<ProvidersPickerViewModel.ProviderVisual>, scrollIntoProviderFilter: Boolean)
    fun setShowMoreText(showMoreText: String)
}

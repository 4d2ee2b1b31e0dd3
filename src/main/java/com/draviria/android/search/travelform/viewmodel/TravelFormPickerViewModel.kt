/*
 * A view model backed by saved state that reuses the travel form's Arguments type and defaults to
 * a fresh Arguments instance.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.viewmodel.BaseViewModel

class TravelFormPickerViewModel(
        state: SavedStateHandle) : BaseViewModel<TravelFormViewModel.Arguments>(state) {

    override fun createDefaultArguments() = TravelFormViewModel.Arguments()
}

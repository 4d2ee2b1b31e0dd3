/*
 * View model for the preferences screen that takes no arguments; the saved state handle goes
 * straight to BaseViewModel.
 */
package com.draviria.android.preferences.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel

class PreferencesViewModel(
    state: SavedStateHandle
) : BaseViewModel<EmptyArguments>(state) {
    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
}

package com.draviria.android.feature.login.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.shared.utils.PersistentData

/**
 * Holds the arguments LoginActivity was started with (the intent's extras reach it as saved state).
 */
class LoginActivityViewModel(state: SavedStateHandle) : ViewModel() {

    /**
     * The arguments are required, so the view model fails at once instead of using defaults.
     */
    val arguments: Arguments = state.getArguments<Arguments> { error("no args") }

    class Arguments(val childArguments: LoginWrapperViewModel.Arguments) : PersistentData
}

/*
 * Builds LoginCheckEmailViewModel for Koin from eight dependencies resolved in the calling scope.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.login.impl.ui.LoginCheckEmailViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() takes its type from its constructor slot, and the ParametersHolder goes unused.
 */
val LoginCheckEmailViewModelDefinition: Scope.(ParametersHolder) -> ViewModel = {
    LoginCheckEmailViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}

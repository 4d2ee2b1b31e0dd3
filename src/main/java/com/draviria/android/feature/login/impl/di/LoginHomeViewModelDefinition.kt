/*
 * Builds LoginHomeViewModel for Koin from four dependencies resolved in the calling scope.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.login.impl.ui.LoginHomeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() is typed by its constructor slot, and injection parameters go unused.
 */
val LoginHomeViewModelDefinition: Scope.(ParametersHolder) -> ViewModel = {
    LoginHomeViewModel(
        get(),
        get(),
        get(),
        get()
    )
}

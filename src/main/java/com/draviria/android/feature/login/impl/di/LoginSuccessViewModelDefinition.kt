/*
 * Builds LoginSuccessViewModel for Koin from two dependencies resolved in the calling scope.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.login.impl.ui.LoginSuccessViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each argument is resolved by the type its constructor slot expects.
 */
val LoginSuccessViewModelDefinition: Scope.(ParametersHolder) -> ViewModel = {
    LoginSuccessViewModel(
        get(),
        get()
    )
}

/*
 * Builds LoginEmailInputViewModel for Koin from six dependencies resolved in the calling scope.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.login.impl.ui.LoginEmailInputViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin throws when this is requested if any argument's type has no definition.
 */
val LoginEmailInputViewModelDefinition: Scope.(ParametersHolder) -> ViewModel = {
    LoginEmailInputViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}

/*
 * Builds LoginEmailSignUpViewModel for Koin from six dependencies resolved in the calling scope.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.login.impl.ui.LoginEmailSignUpViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin throws when this is requested if any argument type lacks a definition.
 */
val LoginEmailSignUpViewModelDefinition: Scope.(ParametersHolder) -> ViewModel = {
    LoginEmailSignUpViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}

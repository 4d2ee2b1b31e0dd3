/*
 * Builds LoginSocialsExistViewModel for Koin from six dependencies resolved in the calling scope.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.login.impl.ui.LoginSocialsExistViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lambda ignores its ParametersHolder, so parameters passed at injection do not reach the
 * constructor.
 */
val LoginSocialsExistViewModelDefinition: Scope.(ParametersHolder) -> ViewModel = {
    LoginSocialsExistViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}

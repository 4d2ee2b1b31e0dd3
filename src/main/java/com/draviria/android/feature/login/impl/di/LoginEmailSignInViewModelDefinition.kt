/*
 * Builds LoginEmailSignInViewModel for Koin from six dependencies resolved in the calling scope.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.login.impl.ui.LoginEmailSignInViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() resolves by its slot's inferred type, and parameters passed at injection are ignored.
 */
val LoginEmailSignInViewModelDefinition: Scope.(ParametersHolder) -> ViewModel = {
    LoginEmailSignInViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}

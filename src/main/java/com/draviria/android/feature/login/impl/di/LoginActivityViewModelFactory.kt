/*
 * Builds LoginActivityViewModel for Koin from the SavedStateHandle held in the scope, and ignores
 * the parameters holder.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.login.impl.ui.LoginActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginActivityViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * SavedStateHandle must be resolvable in this scope, or scope.get throws before the ViewModel
     * is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginActivityViewModel {
        return LoginActivityViewModel(
            scope.get<SavedStateHandle>()
        )
    }
}

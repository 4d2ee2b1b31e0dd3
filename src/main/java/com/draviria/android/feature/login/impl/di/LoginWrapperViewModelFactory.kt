/*
 * Builds LoginWrapperViewModel from the scope's SavedStateHandle and its
 * LoginWrapperViewModel.Arguments. Both must be resolvable in the scope, and the parameters holder
 * is unused.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.login.impl.ui.LoginWrapperViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginWrapperViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoginWrapperViewModel(
        scope.get<SavedStateHandle>(),
        scope.get<LoginWrapperViewModel.Arguments>()
    )
}

/*
 * Builds UserSignedInViewModel for Koin with only its Arguments, resolved from the scope. If none
 * is registered there, scope.get throws.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.login.impl.ui.magic.UserSignedInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserSignedInViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UserSignedInViewModel(
        scope.get<UserSignedInViewModel.Arguments>()
    )
}

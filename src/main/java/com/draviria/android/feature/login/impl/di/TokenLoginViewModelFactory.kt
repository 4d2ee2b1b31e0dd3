/*
 * Builds TokenLoginViewModel for Koin, giving it its Arguments, the ILoginEngine and three login
 * use cases: magic, simple token and verify-email. Each is resolved from the scope.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.login.impl.domain.usecase.MagicLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.SimpleTokenLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.VerifyEmailLoginUseCase
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TokenLoginViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * All three use cases are resolved up front, whatever the Arguments hold, so each one needs a
     * definition in the scope or construction fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TokenLoginViewModel(
        scope.get<TokenLoginViewModel.Arguments>(),
        scope.get<ILoginEngine>(),
        scope.get<MagicLoginUseCase>(),
        scope.get<SimpleTokenLoginUseCase>(),
        scope.get<VerifyEmailLoginUseCase>()
    )
}

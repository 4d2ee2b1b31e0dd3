/*
 * Creates ReplaceUserViewModel for Koin from the ILoginEngine, the screen's Arguments and the
 * LoginEventTracker, all resolved from the scope in constructor order. Passed parameters are
 * ignored.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReplaceUserViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * A missing definition for any of these three types makes scope.get throw here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ReplaceUserViewModel(
        scope.get<ILoginEngine>(),
        scope.get<ReplaceUserViewModel.Arguments>(),
        scope.get<LoginEventTracker>()
    )
}

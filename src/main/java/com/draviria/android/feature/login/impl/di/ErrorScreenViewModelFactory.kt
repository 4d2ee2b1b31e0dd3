/*
 * Creates an ErrorScreenViewModel for Koin by resolving its five constructor dependencies from the
 * given scope, in argument order. The parameters holder is never read.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.ui.magic.ErrorScreenViewModel
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ErrorScreenViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each scope.get throws if the scope has no definition for its type, so
     * ErrorScreenViewModel.Arguments must already be present in this scope when the ViewModel is
     * requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ErrorScreenViewModel(
        scope.get<NetworkHelper>(),
        scope.get<ErrorScreenViewModel.Arguments>(),
        scope.get<ResourcesHelper>(),
        scope.get<LoginEventTracker>(),
        scope.get<ILoginFacade>()
    )
}

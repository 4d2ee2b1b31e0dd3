/*
 * Builds LoginForgottenPasswordViewModel for Koin by resolving six dependencies from the scope and
 * passing them by position in constructor order. These include the Destinations.ResetPassword
 * destination object and a Dispatchers instance. The parameters holder is not read.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.LoginForgottenPasswordViewModel
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginForgottenPasswordViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Destinations.ResetPassword is looked up as a scoped instance rather than taken from the
     * parameters. The caller must make it available in the scope before this ViewModel is
     * requested, or scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoginForgottenPasswordViewModel(
        scope.get<NetworkHelper>(),
        scope.get<Destinations.ResetPassword>(),
        scope.get<ResourcesHelper>(),
        scope.get<Dispatchers>(),
        scope.get<ILoginFacade>(),
        scope.get<LoginEventTracker>()
    )
}

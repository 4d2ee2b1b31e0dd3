/*
 * Creates LoginSocialsViewModel for Koin from six scope dependencies: ResourcesHelper, the
 * screen's Arguments, NetworkHelper, FacebookLoginUseCase, ILoginEngine and LoginEventTracker.
 */
package com.draviria.android.feature.login.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.FacebookLoginUseCase
import com.draviria.android.feature.login.impl.ui.LoginSocialsViewModel
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginSocialsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Values are passed by position, so any reordering of the constructor needs the same
     * reordering of these gets. A type absent from the scope makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoginSocialsViewModel(
        scope.get<ResourcesHelper>(),
        scope.get<LoginSocialsViewModel.Arguments>(),
        scope.get<NetworkHelper>(),
        scope.get<FacebookLoginUseCase>(),
        scope.get<ILoginEngine>(),
        scope.get<LoginEventTracker>()
    )
}

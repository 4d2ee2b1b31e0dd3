/*
 * Koin factory definition for GoogleLoginUseCase that reads an injection parameter: the caller
 * must pass an Activity when resolving. The login facade, feature config, event tracker and Play
 * Services checker all come from the scope.
 */
package com.draviria.android.feature.login.impl.di

import android.app.Activity
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.GoogleLoginUseCase
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleLoginUseCaseFactory : Function2<Scope, ParametersHolder, GoogleLoginUseCase> {
    /**
     * Resolving without an Activity at index 0 makes elementAt fail, because no default is
     * supplied; any parameters after the first are not read.
     */
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): GoogleLoginUseCase {
        // The activity is passed in as the first injection parameter
        val activity = parameters.elementAt<Activity>(0, Activity::class)
        return GoogleLoginUseCase(activity, it.get<ILoginFacade>(),
                it.get<FeatureConfig>(), it.get<LoginEventTracker>(), it.get<PlayServicesChecker>())
    }
}

/*
 * Builds a ShowNotificationBannerUseCase for Koin from the AbTestConfig and the notification
 * permission repository, both resolved from the scope when invoke runs.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.ShowNotificationBannerUseCase
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ShowNotificationBannerUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both dependencies come from outside the messages feature, so their definitions must be
        // reachable from this scope when the definition is called.
        return ShowNotificationBannerUseCase(
            config = scope.get<AbTestConfig>(),
            notificationPermissionRepository = scope.get<INotificationPermissionRepository>()
        )
    }
}

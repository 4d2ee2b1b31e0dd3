/*
 * Builds a NotificationBannerViewModel for Koin from a caller-supplied SavedStateHandle plus crash
 * reporting, booking-detail tracking, a notification-reception use case, Realm access and
 * resources from the scope.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationReceptionUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationBannerViewModelDefinition : Function2<Scope, DefinitionParameters, NotificationBannerViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NotificationBannerViewModel {
        // Callers must pass the SavedStateHandle as the first definition parameter; any other
        // value there makes the typed assignment fail at resolution.
        val handle: SavedStateHandle = parameters.component1()
        // Arguments follow the constructor's positional order.
        return NotificationBannerViewModel(handle, scope.get<Crashlytics>(), scope.get<ManageMyBookingDetailEventTracker>(), scope.get<IResolveNotificationReceptionUseCase>(), scope.get<RealmHelper>(), scope.get<ResourcesHelper>())
    }
}

/*
 * Assembles the offer messages view model from a Koin scope. It shares the banner,
 * synchronization, load-by-id, redirect, permission and tracking dependencies with the
 * notification creator. Only the offer visuals loader and the offer mark-as-read use case differ
 * between the two.
 */
package com.draviria.android.feature.messages.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkOfferMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.ShowNotificationBannerUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SynchronizeMessagesUseCase
import com.draviria.android.feature.messages.impl.ui.offer.OfferMessagesViewModel
import com.draviria.android.feature.messages.impl.ui.offer.visual.LoadOfferMessagesVisualsUseCase
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fits the Koin definition function shape, so it can be registered as a view model factory.
 */
class OfferMessagesViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * A new view model is built on every call. Its arguments follow the constructor order, and a
     * type with no definition in the scope makes get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        OfferMessagesViewModel(
            scope.get<LoadOfferMessagesVisualsUseCase>(),
            scope.get<ShowNotificationBannerUseCase>(),
            scope.get<SynchronizeMessagesUseCase>(),
            scope.get<MarkOfferMessagesAsReadUseCase>(),
            scope.get<LoadMessageByIdUseCase>(),
            scope.get<IRedirectMessageActionUseCase>(),
            scope.get<INotificationPermissionRepository>(),
            scope.get<MessagesEventTracker>(),
        )
}

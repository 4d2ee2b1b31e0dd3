/*
 * Assembles the notification messages view model from a Koin scope. The scope supplies its use
 * cases, the notification permission repository and the event tracker. It has the same structure
 * as the offer messages creator and differs only in the visuals loader and the mark-as-read use
 * case, which here are the notification variants.
 */
package com.draviria.android.feature.messages.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkNotificationMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.ShowNotificationBannerUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SynchronizeMessagesUseCase
import com.draviria.android.feature.messages.impl.ui.notification.NotificationMessagesViewModel
import com.draviria.android.feature.messages.impl.ui.notification.visual.LoadNotificationMessagesVisualsUseCase
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fits the Koin definition function shape, so it can be registered as a view model factory.
 */
class NotificationMessagesViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The eight dependencies are passed by position, so reordering the view model's constructor
     * means reordering these lookups. A type missing from the scope makes get throw before
     * construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        NotificationMessagesViewModel(
            scope.get<LoadNotificationMessagesVisualsUseCase>(),
            scope.get<ShowNotificationBannerUseCase>(),
            scope.get<SynchronizeMessagesUseCase>(),
            scope.get<MarkNotificationMessagesAsReadUseCase>(),
            scope.get<LoadMessageByIdUseCase>(),
            scope.get<IRedirectMessageActionUseCase>(),
            scope.get<INotificationPermissionRepository>(),
            scope.get<MessagesEventTracker>(),
        )
}

/*
 * Tells Koin how to build MarkNotificationMessagesAsReadUseCase from the Tram repository, the
 * pending read event sender and the notification canceller. Unlike the offer variant, this factory
 * resolves no Exponea repository.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.MarkNotificationMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingReadEventsUseCase
import com.draviria.android.feature.notification.api.domain.usecase.ICancelNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MarkNotificationMessagesAsReadUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // ICancelNotificationsUseCase is requested by its interface type, so the use case receives
        // whichever implementation the scope binds to it.
        return MarkNotificationMessagesAsReadUseCase(
            tramMessagesRepository = scope.get<TramMessagesRepository>(),
            sendPendingReadEventsUseCase = scope.get<SendPendingReadEventsUseCase>(),
            cancelNotificationsUseCase = scope.get<ICancelNotificationsUseCase>()
        )
    }

}

/*
 * Assembles MarkOfferMessagesAsReadUseCase for Koin from the Exponea and Tram message
 * repositories, the pending read event sender and the notification canceller. It resolves the same
 * three collaborators as the notification variant and adds the Exponea repository, the same two
 * message sources that LoadOfferMessagesUseCase reads from.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.ExponeaMessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.MarkOfferMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingReadEventsUseCase
import com.draviria.android.feature.notification.api.domain.usecase.ICancelNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MarkOfferMessagesAsReadUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Each get resolves from the calling scope when invoke runs, not when the factory object
        // is created.
        return MarkOfferMessagesAsReadUseCase(
            exponeaMessagesRepository = scope.get<ExponeaMessagesRepository>(),
            tramMessagesRepository = scope.get<TramMessagesRepository>(),
            sendPendingReadEventsUseCase = scope.get<SendPendingReadEventsUseCase>(),
            cancelNotificationsUseCase = scope.get<ICancelNotificationsUseCase>()
        )
    }
}

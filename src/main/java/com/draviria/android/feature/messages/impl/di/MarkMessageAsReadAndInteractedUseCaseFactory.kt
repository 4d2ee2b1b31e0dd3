/*
 * Produces the definition for MarkMessageAsReadAndInteractedUseCase, which needs the most
 * collaborators in this package: three repositories, the pending read and click event senders, and
 * the notification canceller from the notification API. Every dependency is fetched from the scope
 * passed to invoke, so all six must be registered where that scope can reach them.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.RhinoRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.MarkMessageAsReadAndInteractedUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingClickEventsUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingReadEventsUseCase
import com.draviria.android.feature.notification.api.domain.usecase.ICancelNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MarkMessageAsReadAndInteractedUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The six lookups run from top to bottom, and the first type that cannot be resolved stops
        // construction.
        return MarkMessageAsReadAndInteractedUseCase(
            rhinoRepository = scope.get<RhinoRepository>(),
            messagesRepository = scope.get<MessagesRepository>(),
            tramMessagesRepository = scope.get<TramMessagesRepository>(),
            sendPendingReadEventsUseCase = scope.get<SendPendingReadEventsUseCase>(),
            sendPendingClickEventsUseCase = scope.get<SendPendingClickEventsUseCase>(),
            cancelNotificationsUseCase = scope.get<ICancelNotificationsUseCase>()
        )
    }
}

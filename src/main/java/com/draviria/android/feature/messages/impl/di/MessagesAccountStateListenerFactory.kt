/*
 * Assembles MessagesAccountStateListener from the Koin scope out of MessagesRepository, the
 * synchronization facade and InvalidateStoredMessagesUseCase. messagesModule registers it as a
 * factory bound to IAccountStateListener, so each lookup yields a fresh listener.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.MessagesAccountStateListener
import com.draviria.android.feature.messages.impl.domain.MessagesSynchronizationFacade
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.InvalidateStoredMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MessagesAccountStateListenerFactory : (Scope, ParametersHolder) -> MessagesAccountStateListener {
    /**
     * This asks for MessagesRepository, while CountUnreadMessagesUseCaseFactory asks for
     * TramMessagesRepository, so both types must be resolvable in the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = MessagesAccountStateListener(
        messagesRepository = scope.get<MessagesRepository>(),
        messagesSynchronizationFacade = scope.get<MessagesSynchronizationFacade>(),
        invalidateStoredMessagesUseCase = scope.get<InvalidateStoredMessagesUseCase>()
    )
}

/*
 * Builds a new CountUnreadMessagesUseCase on each lookup, because messagesModule registers it with
 * factory, and takes its repository and synchronization facade from the Koin scope.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.MessagesSynchronizationFacade
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.CountUnreadMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CountUnreadMessagesUseCaseFactory : (Scope, ParametersHolder) -> CountUnreadMessagesUseCase {
    /**
     * If either type has no definition in the scope, scope.get throws and no use case is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CountUnreadMessagesUseCase(
        messagesRepository = scope.get<TramMessagesRepository>(),
        messagesSynchronizationFacade = scope.get<MessagesSynchronizationFacade>()
    )
}

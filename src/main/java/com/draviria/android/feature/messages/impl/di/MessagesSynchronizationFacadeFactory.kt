/*
 * Creates the MessagesSynchronizationFacade for Koin. It hands the facade a CoroutineScope, locale
 * and login sources, the message history repository, the prerequisites waiter from the splash
 * feature and the two pending event senders. The CoroutineScope is looked up by type with no
 * qualifier, so the facade receives whatever unqualified CoroutineScope the scope binds.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.messages.impl.domain.MessagesSynchronizationFacade
import com.draviria.android.feature.messages.impl.domain.repository.MessageHistoryRepository
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingClickEventsUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingReadEventsUseCase
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MessagesSynchronizationFacadeFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both pending event use cases requested here are also resolved by the mark-as-read
        // factories in this package.
        return MessagesSynchronizationFacade(
            appScope = scope.get<CoroutineScope>(),
            localeProvider = scope.get<ILocaleProvider>(),
            loginEngine = scope.get<ILoginEngine>(),
            messageHistoryRepository = scope.get<MessageHistoryRepository>(),
            awaitAppPrerequisitesUseCase = scope.get<IAwaitAppPrerequisitesUseCase>(),
            sendPendingReadEventsUseCase = scope.get<SendPendingReadEventsUseCase>(),
            sendPendingClickEventsUseCase = scope.get<SendPendingClickEventsUseCase>()
        )
    }

}

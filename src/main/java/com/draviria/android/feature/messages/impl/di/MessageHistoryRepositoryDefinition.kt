/*
 * Assembles a MessageHistoryRepository from seven scope dependencies: dispatchers, login engine,
 * locale provider, message preferences, the messages repository, the Tram message factory and the
 * history request service. Resolving it therefore also triggers the MessagesPreferences and
 * TramMessageFactory definitions in this package, so a failure in either shows up when the history
 * repository is requested.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.messages.impl.domain.factory.TramMessageFactory
import com.draviria.android.feature.messages.impl.domain.repository.MessageHistoryRepository
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.network.MessageHistoryRequestService
import com.draviria.android.feature.messages.impl.storage.MessagesPreferences
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MessageHistoryRepositoryDefinition : (Scope, ParametersHolder) -> MessageHistoryRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageHistoryRepository {
        // The get calls run top to bottom, and the argument order must follow the constructor's
        // parameter order.
        return MessageHistoryRepository(
            scope.get<Dispatchers>(),
            scope.get<ILoginEngine>(),
            scope.get<ILocaleProvider>(),
            scope.get<MessagesPreferences>(),
            scope.get<MessagesRepository>(),
            scope.get<TramMessageFactory>(),
            scope.get<MessageHistoryRequestService>()
        )
    }
}

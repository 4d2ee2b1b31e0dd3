/*
 * Wires TramMessagesRepository from dispatchers, the database MessagesDao, the combined
 * MessageFactory and the MessageWithRelationsFactory. Resolving it also resolves MessageFactory,
 * which in turn needs ExponeaMessageFactory (and thus Moshi) and TramMessageFactory.
 * LoadNotificationMessagesUseCaseDefinition depends on this repository.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.database.messages.MessagesDao
import com.draviria.android.feature.messages.impl.db.MessageWithRelationsFactory
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TramMessagesRepositoryDefinition : (Scope, ParametersHolder) -> TramMessagesRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): TramMessagesRepository {
        // Positional arguments follow the constructor's order.
        return TramMessagesRepository(
            scope.get<Dispatchers>(),
            scope.get<MessagesDao>(),
            scope.get<MessageFactory>(),
            scope.get<MessageWithRelationsFactory>()
        )
    }
}

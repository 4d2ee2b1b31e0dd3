/*
 * Returns a fresh MessageWithRelationsFactory that needs nothing from the scope;
 * TramMessagesRepositoryDefinition resolves it as one of its dependencies.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.db.MessageWithRelationsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MessageWithRelationsFactoryDefinition : (Scope, ParametersHolder) -> MessageWithRelationsFactory {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageWithRelationsFactory {
        return MessageWithRelationsFactory()
    }
}

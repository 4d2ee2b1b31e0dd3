/*
 * Creates the combined MessageFactory from the ExponeaMessageFactory and TramMessageFactory in the
 * scope, so both must be resolvable whenever this definition runs.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.factory.ExponeaMessageFactory
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.feature.messages.impl.domain.factory.TramMessageFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MessageFactoryDefinition : (Scope, ParametersHolder) -> MessageFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageFactory {
        // Arguments are positional: the Exponea factory comes first and the Tram factory second,
        // matching the constructor.
        return MessageFactory(
            scope.get<ExponeaMessageFactory>(),
            scope.get<TramMessageFactory>()
        )
    }
}

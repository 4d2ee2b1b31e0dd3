/*
 * Tells Koin how to build a MessagesEventFactory, the event builder that
 * MessagesEventTrackerFactory later resolves. Its only dependency is a TargetParametersFactory
 * taken from the scope.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventFactory
import com.draviria.android.feature.tracking.event.base.TargetParametersFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MessagesEventFactoryDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return MessagesEventFactory(
            targetParametersFactory = scope.get<TargetParametersFactory>()
        )
    }
}

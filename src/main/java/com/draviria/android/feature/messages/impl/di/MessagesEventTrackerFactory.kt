/*
 * Builds a MessagesEventTracker that pairs a MessagesEventFactory with an EventSender, both pulled
 * from the Koin scope.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventFactory
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.tracking.sender.EventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MessagesEventTrackerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // MessagesEventFactory must be resolvable here, for example through
        // MessagesEventFactoryDefinition, or this lookup fails.
        return MessagesEventTracker(
            factory = scope.get<MessagesEventFactory>(),
            eventSender = scope.get<EventSender>()
        )
    }
}

/*
 * Builds RedirectMessageActionUseCase on each lookup from six Koin dependencies. Two of them,
 * InterpretMessageActionUseCase and the concrete MessageSerializer, are defined in messagesModule
 * as factories, so every redirect use case gets its own fresh instance of both.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.usecase.InterpretMessageActionUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkMessageAsReadAndInteractedUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.RedirectMessageActionUseCase
import com.draviria.android.feature.messages.impl.navigation.MessageSerializer
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RedirectMessageActionUseCaseFactory : (Scope, ParametersHolder) -> RedirectMessageActionUseCase {
    /**
     * The deeplink parser is requested through its IParseDeeplinkUseCase interface. The messages
     * types are requested as concrete classes and resolve through their primary definitions.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = RedirectMessageActionUseCase(
        dispatchers = scope.get<Dispatchers>(),
        parseDeeplinkUseCase = scope.get<IParseDeeplinkUseCase>(),
        markMessageAsReadAndInteractedUseCase = scope.get<MarkMessageAsReadAndInteractedUseCase>(),
        interpretMessageActionUseCase = scope.get<InterpretMessageActionUseCase>(),
        messageSerializer = scope.get<MessageSerializer>(),
        eventTracker = scope.get<MessagesEventTracker>(),
    )
}

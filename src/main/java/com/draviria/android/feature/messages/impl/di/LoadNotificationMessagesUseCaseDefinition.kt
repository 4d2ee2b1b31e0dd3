/*
 * Supplies Koin with a LoadNotificationMessagesUseCase whose only dependency, a
 * TramMessagesRepository, is looked up from the calling scope.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.LoadNotificationMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the plain two-argument function type lets an instance serve where Koin expects a
 * definition lambda with a Scope receiver.
 */
class LoadNotificationMessagesUseCaseDefinition : (Scope, ParametersHolder) -> LoadNotificationMessagesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadNotificationMessagesUseCase {
        return LoadNotificationMessagesUseCase(
            scope.get<TramMessagesRepository>()
        )
    }
}

/*
 * Creates SynchronizeMessagesUseCase with a single dependency fetched from the Koin scope, so
 * resolving it requires that dependency to be registered.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.SynchronizeMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SynchronizeMessagesUseCaseDefinition: Function2<Scope, ParametersHolder, SynchronizeMessagesUseCase> = {
    scope, _ ->
    SynchronizeMessagesUseCase(
        scope.get()
    )
}

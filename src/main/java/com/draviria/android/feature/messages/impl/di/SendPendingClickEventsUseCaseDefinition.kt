/*
 * Builds SendPendingClickEventsUseCase by filling its three constructor parameters with scope
 * lookups, each resolved by the parameter's type; caller parameters are dropped.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingClickEventsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SendPendingClickEventsUseCaseDefinition: Function2<Scope, ParametersHolder, SendPendingClickEventsUseCase> = {
    scope, _ ->
    SendPendingClickEventsUseCase(
        scope.get(),
        scope.get(),
        scope.get()
    )
}

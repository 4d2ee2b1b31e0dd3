/*
 * Constructs SendPendingReadEventsUseCase from three Koin scope lookups in constructor order; any
 * ParametersHolder values passed at resolution time are discarded.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingReadEventsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SendPendingReadEventsUseCaseDefinition: Function2<Scope, ParametersHolder, SendPendingReadEventsUseCase> = {
    scope, _ ->
    SendPendingReadEventsUseCase(
        scope.get(),
        scope.get(),
        scope.get()
    )
}

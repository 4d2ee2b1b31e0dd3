/*
 * Assembles PlanPushMessageReceptionUseCase from three dependencies resolved out of the Koin scope
 * by type; every one needs a registered definition, while ParametersHolder input goes unused.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.PlanPushMessageReceptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PlanPushMessageReceptionUseCaseDefinition: Function2<Scope, ParametersHolder, PlanPushMessageReceptionUseCase> = {
    scope, _ ->
    PlanPushMessageReceptionUseCase(
        scope.get(),
        scope.get(),
        scope.get()
    )
}

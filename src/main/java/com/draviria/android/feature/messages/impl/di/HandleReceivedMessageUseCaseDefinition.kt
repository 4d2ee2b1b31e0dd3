package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.HandleReceivedMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All six dependencies come from the scope; any ParametersHolder values passed by the caller are
 * discarded.
 */
internal val HandleReceivedMessageUseCaseDefinition: Function2<Scope, ParametersHolder, HandleReceivedMessageUseCase> = {
    scope, _ ->
    HandleReceivedMessageUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}

/*
 * Builds LoadNotificationMessagesVisualsUseCase from four scope lookups in constructor order; each
 * lookup's type comes from the parameter it fills, and ParametersHolder values are discarded.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.ui.notification.visual.LoadNotificationMessagesVisualsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoadNotificationMessagesVisualsUseCaseDefinition: Function2<Scope, ParametersHolder, LoadNotificationMessagesVisualsUseCase> = {
    scope, _ ->
    LoadNotificationMessagesVisualsUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}

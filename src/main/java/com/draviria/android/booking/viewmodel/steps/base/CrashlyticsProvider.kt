/*
 * Defers a root-scope Koin lookup of Crashlytics behind a function; scopeRegistry access is
 * internal API, hence the opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.Crashlytics
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [Crashlytics] from the Koin root scope
 */
object CrashlyticsProvider {
    /**
     * No lookup happens here; the braces return a function that captures these three arguments and
     * resolves when it is invoked.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<Crashlytics>(qualifier, parameters) }
    }
}

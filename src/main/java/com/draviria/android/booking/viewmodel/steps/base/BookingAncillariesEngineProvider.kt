/*
 * Yields a function that fetches BookingAncillariesEngine from Koin's root scope, which is reached
 * through scopeRegistry and so needs the KoinInternalApi opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [BookingAncillariesEngine] from the Koin root scope
 */
object BookingAncillariesEngineProvider {
    /**
     * The braces make the result a function. The qualifier and parameters are captured and passed
     * on unchanged, so a null qualifier selects the unqualified definition.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<BookingAncillariesEngine>(qualifier, parameters) }
    }
}

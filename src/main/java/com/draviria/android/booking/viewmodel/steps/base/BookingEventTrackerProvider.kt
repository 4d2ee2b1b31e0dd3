/*
 * Wraps a root-scope Koin lookup of BookingEventTracker in a function; the file opts in because
 * scopeRegistry is internal Koin API.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.tracking.BookingEventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [BookingEventTracker] from the Koin root scope
 */
object BookingEventTrackerProvider {
    /**
     * Returns the lookup rather than the tracker, so a missing definition makes Koin throw only
     * when the returned function is called.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<BookingEventTracker>(qualifier, parameters) }
    }
}

/*
 * Defers resolving PreferencesHelper from Koin's root scope behind a function; reaching it through
 * scopeRegistry requires the opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.PreferencesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PreferencesHelper] from the Koin root scope
 */
object PreferencesHelperProvider {
    /**
     * Nothing is resolved when this runs; the returned function captures the component, qualifier
     * and parameters and performs the lookup on each call.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<PreferencesHelper>(qualifier, parameters) }
    }
}

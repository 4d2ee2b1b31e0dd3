/*
 * Returns a function that resolves ResourcesHelper in Koin's root scope, reached via the internal
 * scopeRegistry, hence the file-level opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ResourcesHelper] from the Koin root scope
 */
object ResourcesHelperProvider {
    /**
     * The component only supplies getKoin(); the lookup always targets the root scope, and a null
     * qualifier picks the unqualified definition.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<ResourcesHelper>(qualifier, parameters) }
    }
}

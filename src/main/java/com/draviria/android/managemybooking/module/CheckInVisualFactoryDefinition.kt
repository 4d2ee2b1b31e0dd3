/*
 * Supplies Koin with a CheckInVisualFactory, resolving its resources, units, places-cache and
 * Moshi dependencies from the scope that asks for it.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.checkin.factory.CheckInVisualFactory
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckInVisualFactoryDefinition : Function2<Scope, DefinitionParameters, CheckInVisualFactory> {
    /**
     * Parameters go unused; each invoke constructs a fresh factory, and any missing binding fails
     * the resolution.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CheckInVisualFactory = CheckInVisualFactory(scope.get<ResourcesHelper>(), scope.get<UnitsHelper>(), scope.get<PlacesCache>(), scope.get<Moshi>())
}

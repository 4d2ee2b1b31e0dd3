/*
 * Builds the travel params store from a clock, the places cache, the preferences helper and the
 * travel params bundle factory, all resolved from the Koin scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.search.travelform.model.TravelParamsBundleFactory
import com.draviria.android.search.travelform.viewmodel.TravelParamsStore
import com.draviria.android.search.utils.Clock
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelParamsStoreFactory : (Scope, DefinitionParameters) -> TravelParamsStore {
    /**
     * No parameters are read, so what each call returns depends only on the definitions reachable
     * from the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = TravelParamsStore(
        scope.get<Clock>(),
        scope.get<PlacesCache>(),
        scope.get<PreferencesHelper>(),
        scope.get<TravelParamsBundleFactory>()
    )
}

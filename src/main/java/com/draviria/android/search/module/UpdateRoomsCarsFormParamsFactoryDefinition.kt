/*
 * Constructs an UpdateRoomsCarsFormParamsFactory for Koin from three scope dependencies: the
 * preferences helper, the shared PlacesCache and a SimplePlacesStrategyAbstractFactory. The
 * definition parameters are unused.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import com.draviria.android.search.travelform.viewmodel.UpdateRoomsCarsFormParamsFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateRoomsCarsFormParamsFactoryDefinition : Function2<Scope, DefinitionParameters, UpdateRoomsCarsFormParamsFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UpdateRoomsCarsFormParamsFactory {
        // The arguments are passed positionally and Koin resolves each one only by its type
        // parameter, so their order must follow the constructor's parameter order.
        return UpdateRoomsCarsFormParamsFactory(
                scope.get<PreferencesHelper>(),
                scope.get<PlacesCache>(),
                scope.get<SimplePlacesStrategyAbstractFactory>()
        )
    }
}

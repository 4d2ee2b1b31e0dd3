/*
 * Koin definition that builds the rooms place-picker strategy from six scope-resolved
 * dependencies. Unlike the cars variant, it takes a locales helper in place of the A/B test
 * config.
 */
package com.draviria.android.search.module

import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SimplePlacesStrategyRoomsDefinition : Function2<Scope, DefinitionParameters, SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyRooms> {
    /**
     * The arguments are named, so their order here need not match the constructor's order.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyRooms(
            preferencesHelper = scope.get(),
            localesHelper = scope.get(),
            locationHelper = scope.get(),
            placesCache = scope.get(),
            roomsEngine = scope.get(),
            roomsPickerEmitter = scope.get()
    )
}

/*
 * Koin factory that builds a BeSearchFormConverter from three helpers resolved by type, plus the
 * nearest place read from the InitEngine.
 */
package com.draviria.android.app.module

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.search.watchdog.network.BeSearchFormConverter
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BeSearchFormConverterFactory : (Scope, DefinitionParameters) -> BeSearchFormConverter {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BeSearchFormConverter(
        localesHelper = scope.get(),
        currencyHelper = scope.get(),
        unitsHelper = scope.get(),
        nearestPlace = scope.get<InitEngine>().nearestPlace
    )
}

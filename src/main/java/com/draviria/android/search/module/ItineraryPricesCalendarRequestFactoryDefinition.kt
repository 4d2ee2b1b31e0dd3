/*
 * Assembles an ItineraryPricesCalendarRequestFactory for Koin from four helpers resolved from the
 * scope: a Clock, the currency helper, the locales helper and the units helper. The definition
 * parameters are unused.
 */
package com.draviria.android.search.module

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.network.request.ItineraryPricesCalendarRequestFactory
import com.draviria.android.search.utils.Clock
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ItineraryPricesCalendarRequestFactoryDefinition : Function2<Scope, DefinitionParameters, ItineraryPricesCalendarRequestFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ItineraryPricesCalendarRequestFactory {
        // Each scope.get fails with a Koin resolution error if its type has no definition visible
        // from this scope, so all four types must be registered before this factory is requested.
        return ItineraryPricesCalendarRequestFactory(
                scope.get<Clock>(),
                scope.get<ICurrencyHelper>(),
                scope.get<LocalesHelper>(),
                scope.get<UnitsHelper>()
        )
    }
}

/*
 * Wires a SearchEventFactory for Koin from six dependencies resolved from the scope. These include
 * the TravelRestrictionsEventFactory, which is also built by a definition in this package, a Moshi
 * instance and the ISearchSessionIdStore. The definition parameters are not used.
 */
package com.draviria.android.search.module

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.travelresults.restrictions.tracking.TravelRestrictionsEventFactory
import com.draviria.android.search.travelresults.tracking.SearchEventFactory
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchEventFactoryDefinition : Function2<Scope, DefinitionParameters, SearchEventFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SearchEventFactory {
        // Because TravelRestrictionsEventFactory is resolved here, this definition depends on that
        // one being registered. A missing or failing definition for any of the six types makes
        // this construction throw.
        return SearchEventFactory(
                scope.get<ICurrencyHelper>(),
                scope.get<UnitsHelper>(),
                scope.get<LocationHelper>(),
                scope.get<TravelRestrictionsEventFactory>(),
                scope.get<Moshi>(),
                scope.get<ISearchSessionIdStore>()
        )
    }
}

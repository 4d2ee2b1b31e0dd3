/*
 * Assembles the UmbrellaResultsEngine from four shared services and six per-mode results engines,
 * all resolved by type from the Koin scope given to invoke. Alongside the dispatchers, the
 * blacklisted-carriers and partner engines and the search common properties store, it receives the
 * one-way, return, multi-city, nomad, one-way wide and return wide engines. A failure to resolve
 * any of the ten arguments aborts construction, so every one of those types needs a binding
 * visible from this scope.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.blacklistedcarriers.IBlacklistedCarriersEngine
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.results.impl.domain.engine.MultiCityResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.NomadResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.OneWayResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.OneWayWideResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.ReturnResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.ReturnWideResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.UmbrellaResultsEngine
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UmbrellaResultsEngineDefinition : Function2<Scope, ParametersHolder, UmbrellaResultsEngine> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UmbrellaResultsEngine {
        // Every scope.get runs before the constructor, so requesting this engine also fetches or
        // creates all six mode engines together with their own dependencies.
        return UmbrellaResultsEngine(
            scope.get<Dispatchers>(),
            scope.get<IBlacklistedCarriersEngine>(),
            scope.get<IPartnerEngine>(),
            scope.get<ISearchCommonPropertiesStore>(),
            scope.get<OneWayResultsEngine>(),
            scope.get<ReturnResultsEngine>(),
            scope.get<MultiCityResultsEngine>(),
            scope.get<NomadResultsEngine>(),
            scope.get<OneWayWideResultsEngine>(),
            scope.get<ReturnWideResultsEngine>()
        )
    }
}

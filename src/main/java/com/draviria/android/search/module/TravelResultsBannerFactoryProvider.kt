/*
 * Builds the TravelResultsBannerFactory by combining both configs, four banner factories and the
 * results event tracker, all taken from the Koin scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.travelresults.banner.model.CarRentalBannerFactory
import com.draviria.android.search.travelresults.banner.model.NomadBannerFactory
import com.draviria.android.search.travelresults.banner.model.RestrictionsBannerFactory
import com.draviria.android.search.travelresults.banner.model.TravelResultsBannerFactory
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerFactory
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelResultsBannerFactoryProvider : Function2<Scope, DefinitionParameters, TravelResultsBannerFactory> {

    /**
     * The restrictions and travel-tip banner factories are fetched from the scope, not constructed
     * here, so their definitions, such as the ones RestrictionsBannerFactoryProvider and
     * TravelTipBannerFactoryProvider build, must be registered, as must the car rental and nomad
     * banner factories. Arguments follow constructor order and the definition parameters are
     * unused.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TravelResultsBannerFactory =
        TravelResultsBannerFactory(scope.get<AbTestConfig>(), scope.get<FeatureConfig>(), scope.get<CarRentalBannerFactory>(), scope.get<NomadBannerFactory>(), scope.get<RestrictionsBannerFactory>(), scope.get<TravelTipBannerFactory>(), scope.get<TravelResultsEventTracker>())
}

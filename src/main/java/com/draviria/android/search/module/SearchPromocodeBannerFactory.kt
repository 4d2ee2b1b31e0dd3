/*
 * Builds the search promocode banner from four helpers resolved out of the Koin scope:
 * preferences, currency, resources and dialogs.
 */
package com.draviria.android.search.module

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.searchfragment.viewmodel.SearchPromocodeBanner
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchPromocodeBannerFactory : (Scope, DefinitionParameters) -> SearchPromocodeBanner {
    /**
     * Takes no definition parameters, so each of the four dependencies must be registered where
     * this scope can reach it, or resolution fails.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = SearchPromocodeBanner(
        scope.get<PreferencesHelper>(),
        scope.get<ICurrencyHelper>(),
        scope.get<ResourcesHelper>(),
        scope.get<Dialogs>()
    )
}

/*
 * Koin definition that builds a BannerHelper, resolving its upper-banner visual factory by type
 * from the same scope on each call.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.banner.viewmodel.BannerHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BannerHelperDefinition : Function2<Scope, DefinitionParameters, BannerHelper> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = BannerHelper(
        upperBannerVisualFactory = scope.get()
    )
}

/*
 * Builds an AddBagsBannerVisualFactory from the resources helper and device helper it looks up in
 * the Koin scope, so callers get a ready factory without wiring those helpers themselves.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.banner.ui.AddBagsBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AddBagsBannerVisualFactoryProvider : Function2<Scope, DefinitionParameters, AddBagsBannerVisualFactory> {

    /**
     * The helpers are passed in constructor order, resources first and device second, and the
     * definition parameters are not read.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AddBagsBannerVisualFactory =
        AddBagsBannerVisualFactory(scope.get<ResourcesHelper>(), scope.get<DeviceHelper>())
}

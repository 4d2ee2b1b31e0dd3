/*
 * Produces a SortVisualFactory for Koin, handing it the ResourcesHelper resolved from the calling
 * scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.visual.SortVisualFactory
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The result type is SortVisualFactory, not ViewModel, unlike the view model definitions beside
 * it.
 */
class SortVisualFactoryDefinition : Function2<Scope, ParametersHolder, SortVisualFactory> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): SortVisualFactory {
        val resourcesHelper: ResourcesHelper = scope.get()
        return SortVisualFactory(resourcesHelper)
    }
}

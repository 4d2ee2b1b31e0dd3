/*
 * Creates the countries tag picker visual factory for Koin, whose only dependency is the
 * ResourcesHelper resolved from the requesting scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.visual.CountriesTagPickerVisualFactory
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object CountriesTagPickerVisualFactoryDefinition : Function2<Scope, ParametersHolder, CountriesTagPickerVisualFactory> {

    /**
     * Resolution fails if ResourcesHelper has no definition visible from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountriesTagPickerVisualFactory =
            CountriesTagPickerVisualFactory(scope.get<ResourcesHelper>())
}

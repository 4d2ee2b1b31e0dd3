/*
 * Builds the sort tag picker visual factory for Koin from ResourcesHelper and SortVisualFactory,
 * both taken from the requesting scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.visual.SortTagPickerVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.SortVisualFactory
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object SortTagPickerVisualFactoryDefinition : Function2<Scope, ParametersHolder, SortTagPickerVisualFactory> {

    /**
     * SortVisualFactory is resolved by its concrete type, so it must itself be registered in a
     * module visible to this scope. Arguments go by position and must follow the constructor's
     * order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SortTagPickerVisualFactory =
            SortTagPickerVisualFactory(
                scope.get<ResourcesHelper>(),
                scope.get<SortVisualFactory>(),
            )
}

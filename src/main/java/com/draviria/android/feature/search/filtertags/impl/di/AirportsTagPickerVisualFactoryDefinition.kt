/*
 * Creates the airports tag picker visual factory for Koin, pulling ResourcesHelper and
 * HeaderItemVisualFactory from the calling scope; its function shape fits a Koin definition
 * lambda, so a module can take it as a definition.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.visual.AirportsTagPickerVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.HeaderItemVisualFactory
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object AirportsTagPickerVisualFactoryDefinition : Function2<Scope, ParametersHolder, AirportsTagPickerVisualFactory> {

    /**
     * Arguments go by position, so they must follow the constructor's order. A type with no
     * registration visible from this scope makes get fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AirportsTagPickerVisualFactory =
            AirportsTagPickerVisualFactory(
                scope.get<ResourcesHelper>(),
                scope.get<HeaderItemVisualFactory>(),
            )
}

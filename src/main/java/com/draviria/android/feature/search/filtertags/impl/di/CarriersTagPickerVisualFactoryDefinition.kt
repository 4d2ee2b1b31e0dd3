/*
 * Creates the carriers tag picker visual factory for Koin, resolving IBlacklistedCarriersEngine
 * and ResourcesHelper from the scope that asks for it.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.blacklistedcarriers.IBlacklistedCarriersEngine
import com.draviria.android.feature.search.filtertags.impl.visual.CarriersTagPickerVisualFactory
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object CarriersTagPickerVisualFactoryDefinition : Function2<Scope, ParametersHolder, CarriersTagPickerVisualFactory> {

    /**
     * The engine is looked up by its interface type, so whichever implementation is bound to
     * IBlacklistedCarriersEngine in Koin is the one injected here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CarriersTagPickerVisualFactory =
            CarriersTagPickerVisualFactory(
                scope.get<IBlacklistedCarriersEngine>(),
                scope.get<ResourcesHelper>(),
            )
}

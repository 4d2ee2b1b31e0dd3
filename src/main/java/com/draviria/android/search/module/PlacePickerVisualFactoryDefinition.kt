/*
 * Assembles a PlacePickerVisualFactory from four dependencies in the requesting Koin scope:
 * ResourcesHelper, LocationHelper, PlacePickerItemFactory and PlacePickerItemVisualFactory. That
 * last one needs ResourcesHelper and UnitsHelper, so resolving this factory also pulls in that
 * chain.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisualFactory
import com.draviria.android.search.placepicker.viewmodel.PlacePickerVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacePickerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, PlacePickerVisualFactory> {
    /**
     * The four get calls run left to right, so a missing definition fails at the first unresolved
     * type and the later ones are not looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PlacePickerVisualFactory(scope.get<ResourcesHelper>(), scope.get<LocationHelper>(), scope.get<PlacePickerItemFactory>(), scope.get<PlacePickerItemVisualFactory>())
}

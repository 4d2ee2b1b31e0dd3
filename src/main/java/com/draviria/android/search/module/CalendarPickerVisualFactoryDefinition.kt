/*
 * Koin definition that creates a CalendarPickerVisualFactory from a ResourcesHelper and a
 * UnitsHelper, both resolved from the calling scope; the parameters passed to invoke are not read.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.calendar.viewmodel.CalendarPickerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarPickerVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, CalendarPickerVisualFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CalendarPickerVisualFactory {
        // Arguments are positional: the resources helper comes first and the units helper second.
        return CalendarPickerVisualFactory(scope.get<ResourcesHelper>(), scope.get<UnitsHelper>())
    }
}

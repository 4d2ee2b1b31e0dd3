/*
 * Koin factory function that wraps the scope's ResourcesHelper in a new
 * CalendarPickerVisualFactory. The parameters holder is not read.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisualFactory
import com.draviria.android.shared.base.helper.ResourcesHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CalendarPickerVisualDefinition : Function2<Scope, ParametersHolder, CalendarPickerVisualFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CalendarPickerVisualFactory {
        // Resolution fails here if ResourcesHelper has no binding in this scope.
        val resourcesHelper = scope.get<ResourcesHelper>()
        return CalendarPickerVisualFactory(resourcesHelper)
    }
}

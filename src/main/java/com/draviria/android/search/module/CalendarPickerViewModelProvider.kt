/*
 * Builds a CalendarPickerViewModel by combining one value the caller passes at resolution time
 * with six collaborators looked up in the Koin scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.calendar.engine.FeatureCalendarPriceEngine
import com.draviria.android.search.calendar.tracking.CalendarEventTracker
import com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel
import com.draviria.android.search.calendar.viewmodel.CalendarPickerVisualFactory
import com.draviria.android.search.connector.CalendarPickerEmitter
import com.draviria.android.search.utils.Clock
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarPickerViewModelProvider : Function2<Scope, DefinitionParameters, CalendarPickerViewModel> {
    /**
     * The SavedStateHandle is read as the first definition parameter, so whoever resolves this
     * view model must pass it, or resolution fails. Clock, emitter, visual factory, price engine,
     * resources helper and event tracker are looked up in that order when invoke runs, so each
     * needs a definition in the scope by then.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CalendarPickerViewModel =
        CalendarPickerViewModel(parametersHolder.component1<SavedStateHandle>(), scope.get<Clock>(), scope.get<CalendarPickerEmitter>(), scope.get<CalendarPickerVisualFactory>(), scope.get<FeatureCalendarPriceEngine>(), scope.get<ResourcesHelper>(), scope.get<CalendarEventTracker>())
}

/*
 * Gives Koin a factory that builds the calendar picker view model. The container calls invoke with
 * the active scope, and every argument is resolved from that scope by type, while the passed
 * parameters go unused.
 */
package com.draviria.android.feature.search.calendar.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds [CalendarPickerViewModel], resolving each of its dependencies from the scope in constructor order.
 */
class CalendarPickerViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {

    /**
     * Each scope.get() infers its type from the parameter it fills, so all ten types must be
     * resolvable from this scope or creation fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return CalendarPickerViewModel(
            state = scope.get(),
            abTestConfig = scope.get(),
            clock = scope.get(),
            calendarEventTracker = scope.get(),
            calendarPickerVisualFactory = scope.get(),
            dispatchers = scope.get(),
            onSelectedDaysUseCase = scope.get(),
            loadCalendarPricesFacade = scope.get(),
            resources = scope.get(),
            travelStatusFormatter = scope.get()
        )
    }
}

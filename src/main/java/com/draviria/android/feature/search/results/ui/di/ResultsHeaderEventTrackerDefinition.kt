/*
 * Creates the results header tracker from two scope lookups: the common search properties store
 * and the EventSender.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.tracking.ResultsHeaderEventTracker
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.tracking.sender.EventSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for the results header tracker.
class ResultsHeaderEventTrackerDefinition : (Scope, ParametersHolder) -> Any {
  /**
   * A new tracker is built on every call, with the store passed before the sender as the
   * constructor expects.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any =
    ResultsHeaderEventTracker(
        scope.get<ISearchCommonPropertiesStore>(),
        scope.get<EventSender>()
    )
}

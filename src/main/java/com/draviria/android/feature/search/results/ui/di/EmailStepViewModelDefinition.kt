/*
 * Builds the feedback e-mail step view model from the scope's TravelResultsEventTracker and
 * ILoginEngine; the params holder is never read.
 */
package com.draviria.android.feature.search.results.ui.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.results.ui.feedback.EmailStepViewModel
import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition for the feedback e-mail step.
class EmailStepViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
    // The tracker is resolved before the login engine, so a missing tracker binding fails the call
    // first.
    val tracker = scope.get<TravelResultsEventTracker>()
    return EmailStepViewModel(tracker, scope.get<ILoginEngine>())
  }
}

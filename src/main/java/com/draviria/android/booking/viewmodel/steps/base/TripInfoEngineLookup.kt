/*
 * Resolves a TripInfoEngine from the given Koin component on each invocation, with the optional
 * qualifier and parameters, so the lookup happens at call time.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.draviria.android.booking.engine.TripInfoEngine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TripInfoEngineLookup(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> TripInfoEngine {
  override fun invoke() = component.get<TripInfoEngine>(
      qualifier, parameters)
}

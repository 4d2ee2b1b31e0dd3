/*
 * Resolves a TermsAndConditionsEngine from the given Koin component on each invocation, using the
 * optional qualifier and parameters, so resolution waits until the function is called.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.draviria.android.booking.engine.TermsAndConditionsEngine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TermsAndConditionsEngineLookup(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> TermsAndConditionsEngine {
  override fun invoke() = component.get<TermsAndConditionsEngine>(
      qualifier, parameters)
}

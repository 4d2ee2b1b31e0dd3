/*
 * Resolves InsuranceEventTracker from Koin only when invoked, so constructing the object performs
 * no lookup; the opt-in allows reaching scopeRegistry.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.insurance.tracking.InsuranceEventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InsuranceEventTrackerInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<InsuranceEventTracker> {

    override fun invoke(): InsuranceEventTracker {

        val koin = component.getKoin()
        // Always the root scope, with the stored qualifier and parameters; a missing definition
        // surfaces as a Koin exception at call time.
        return koin.scopeRegistry.rootScope.get(
            InsuranceEventTracker::class,
            qualifier,
            parameters
        )
    }
}

/*
 * Supplier that looks up a PassengerValidator in the component's Koin container on every invoke,
 * using the stored qualifier and parameters factory.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.evtevia.skypicker.utils.PassengerValidator

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class PassengerValidatorGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> PassengerValidator {

    /**
     * Whether each call yields a new instance depends on how the Koin definition is declared.
     */
    override fun invoke(): PassengerValidator = component.getKoin().get(
        qualifier = qualifier,
        parameters = parameters
    )
}

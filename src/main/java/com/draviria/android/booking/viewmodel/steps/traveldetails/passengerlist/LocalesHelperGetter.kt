/*
 * Supplier that resolves a LocalesHelper from the component's Koin container on every call,
 * passing the stored qualifier and parameters factory; nothing is cached here.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.core.helper.LocalesHelper

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class LocalesHelperGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> LocalesHelper {

    /**
     * The type to resolve is inferred from the declared return type.
     */
    override fun invoke(): LocalesHelper = component.getKoin().get(
        qualifier = qualifier,
        parameters = parameters
    )
}

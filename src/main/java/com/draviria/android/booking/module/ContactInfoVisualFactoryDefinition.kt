/*
 * Koin definition that builds a ContactInfoVisualFactory from a single dependency resolved from
 * the scope.
 */
package com.draviria.android.booking.module

import com.evtevia.skypicker.model.contactinfo.ui.ContactInfoVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactInfoVisualFactoryDefinition : (Scope, DefinitionParameters) -> ContactInfoVisualFactory {

    /**
     * The argument is positional and is resolved by its declared parameter type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ContactInfoVisualFactory(
        scope.get()
    )
}

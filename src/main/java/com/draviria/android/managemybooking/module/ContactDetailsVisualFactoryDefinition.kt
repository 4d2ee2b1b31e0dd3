/*
 * Creates a ContactDetailsVisualFactory for Koin with no dependencies; the scope and parameters
 * the function receives are ignored, so each call simply constructs a new instance.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.ContactDetailsVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactDetailsVisualFactoryDefinition : Function2<Scope, DefinitionParameters, ContactDetailsVisualFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ContactDetailsVisualFactory = ContactDetailsVisualFactory()
}

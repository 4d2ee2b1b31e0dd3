package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactPersonVisualFactoryDefinition : (Scope, DefinitionParameters) -> ContactPersonVisualFactory {

    /**
     * Each call builds a new factory around the resources resolved from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ContactPersonVisualFactory(
        resources = scope.get()
    )
}

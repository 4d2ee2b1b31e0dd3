/*
 * Provides Koin with a TabVisualFactory, which needs no dependencies.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.TabVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [TabVisualFactory] definition
 */
internal object TabVisualFactoryDefinition : (Scope, DefinitionParameters) -> TabVisualFactory {

    /**
     * The scope and the parameters are both unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TabVisualFactory {
        // Each call returns a new instance, and sharing is governed by how Koin registers this
        // definition.
        return TabVisualFactory()
    }
}

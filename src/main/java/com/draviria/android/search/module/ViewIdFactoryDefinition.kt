/*
 * Creates a ViewIdFactory for Koin with its no-argument constructor, ignoring both the scope and
 * the definition parameters.
 */
package com.draviria.android.search.module

import com.evtevia.skypicker.widget.search.result.ViewIdFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewIdFactoryDefinition : Function2<Scope, DefinitionParameters, ViewIdFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ViewIdFactory {
        return ViewIdFactory()
    }
}

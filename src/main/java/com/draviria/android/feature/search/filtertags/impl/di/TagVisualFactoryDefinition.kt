/*
 * Supplies Koin with a TagVisualFactory that needs nothing from the scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.visual.TagVisualFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TagVisualFactoryDefinition : Function2<Scope, ParametersHolder, TagVisualFactory> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): TagVisualFactory {
        // Each invocation returns a new instance with no dependencies.
        return TagVisualFactory()
    }
}

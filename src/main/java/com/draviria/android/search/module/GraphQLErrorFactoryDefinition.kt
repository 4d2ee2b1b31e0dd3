/*
 * Koin definition that constructs a GraphQLErrorFactory with no dependencies. The scope and
 * parameters are accepted only to fit the Function2 definition shape.
 */
package com.draviria.android.search.module

import com.draviria.android.search.network.GraphQLErrorFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GraphQLErrorFactoryDefinition : Function2<Scope, DefinitionParameters, GraphQLErrorFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GraphQLErrorFactory {
        return GraphQLErrorFactory()
    }
}

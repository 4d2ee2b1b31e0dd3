/*
 * Defines how a FeatureConfig is built from two dependencies resolved by type in the parent scope.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.FeatureConfig
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val featureConfigDefinition: Function2<Scope, DefinitionParameters, FeatureConfig> = object : Function2<Scope, DefinitionParameters, FeatureConfig> {
    override fun invoke(parent: Scope, args: DefinitionParameters): FeatureConfig {
        // Each untyped get takes its type from the constructor parameter at that position.
        return FeatureConfig(

        parent.get(null, null),
            parent.get(null, null)
        )
    }
}

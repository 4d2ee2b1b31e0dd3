/*
 * Supplies a CurrencyDefaultAndroidFilesProvider built around the context resolved by type from
 * the parent scope.
 */
package com.draviria.android.app.module

import com.draviria.android.core.currency.CurrencyDefaultAndroidFilesProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val currencyDefaultAndroidFilesProviderDefinition: Function2<Scope, DefinitionParameters, CurrencyDefaultAndroidFilesProvider> = object : Function2<Scope, DefinitionParameters, CurrencyDefaultAndroidFilesProvider> {
    override fun invoke(parent: Scope, args: DefinitionParameters): CurrencyDefaultAndroidFilesProvider {
        // Only the context is injected here. If the scope has no matching definition, resolution
        // throws and no provider is created.
        return CurrencyDefaultAndroidFilesProvider(

            context = parent.get(null, null)
        )
    }
}

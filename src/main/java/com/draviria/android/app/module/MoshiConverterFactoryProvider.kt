/*
 * Wraps the Moshi instance from the scope in a Retrofit converter factory, so bodies are converted
 * with whatever adapters that Moshi was built with.
 */
package com.draviria.android.app.module

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.converter.moshi.MoshiConverterFactory

object MoshiConverterFactoryProvider : (Scope, DefinitionParameters) -> MoshiConverterFactory {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MoshiConverterFactory {
        val moshi = scope.get<Moshi>()
        return MoshiConverterFactory.create(moshi)
    }
}

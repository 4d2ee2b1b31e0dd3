/*
 * Supplies a HotelsService, typed from the hotels domain package, by building it over HTTP. The
 * factory function captures a timeout, a client label and a base URL in an anonymous Function2.
 * When that function is invoked with a scope, it resolves the client, converter and URL and
 * creates the service through createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.hotels.domain.service.HotelsService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * The suppression permits this capitalised, constructor-like function name without a naming
 * warning.
 */
@Suppress("FunctionName")
fun HotelsServiceCreator(timeout: Timeout, clientLabel: Label, baseUrl: BaseUrl) =
    object : Function2<Scope, DefinitionParameters, HotelsService> {
        // The definition parameters are ignored. A missing OkHttpClient for the qualifier made of
        // the class, timeout.name and clientLabel makes Koin's get throw.
        override fun invoke(
            scope: Scope,
            definitionParameters: DefinitionParameters
        ): HotelsService =
            createRetrofit(
                scope.get<OkHttpClient>(
                    qualifier = LabeledNamedTypeQualifier(
                        OkHttpClient::class,
                        timeout.name,
                        clientLabel
                    )
                ),
                scope.get<Converter.Factory>(),
                scope.get(baseUrl)
            ).create(HotelsService::class.java)
    }

/*
 * Builds a LocationRequestService for Koin. The factory function captures a timeout, a client
 * label and a base URL, and returns an anonymous Function2. Each invocation with a scope fetches
 * the OkHttpClient registered under that timeout name and label, together with the converter
 * factory and the base URL, and creates the service through createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.evtevia.skypicker.network.service.LocationRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * The suppression covers the capitalised name, which lets callers write the function like a
 * constructor.
 */
@Suppress("FunctionName")
fun LocationRequestServiceCreator(timeout: Timeout, clientLabel: Label, baseUrl: BaseUrl) =
    object : Function2<Scope, DefinitionParameters, LocationRequestService> {
        // definitionParameters is never read. The converter factory is resolved without a
        // qualifier, while the base URL is resolved by passing baseUrl to scope.get.
        override fun invoke(
            scope: Scope,
            definitionParameters: DefinitionParameters
        ): LocationRequestService =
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
            ).create(LocationRequestService::class.java)
    }

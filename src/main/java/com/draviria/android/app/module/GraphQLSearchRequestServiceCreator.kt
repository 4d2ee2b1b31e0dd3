/*
 * Supplies a GraphQLSearchRequestService built from Koin-registered parts. The factory function
 * captures a timeout, a client label and a base URL in an anonymous Function2. Invoking that
 * function with a scope resolves the matching HTTP client, the converter factory and the base URL,
 * which createRetrofit combines before the service is created.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.travelform.network.GraphQLSearchRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * Named like a constructor, so the suppression hides the lowercase-function-name warning.
 */
@Suppress("FunctionName")
fun GraphQLSearchRequestServiceCreator(timeout: Timeout, clientLabel: Label, baseUrl: BaseUrl) =
    object : Function2<Scope, DefinitionParameters, GraphQLSearchRequestService> {
        // The arguments are passed to createRetrofit in the order client, converter, base URL.
        // definitionParameters is never read, and a failed lookup throws from Koin's get.
        override fun invoke(
            scope: Scope,
            definitionParameters: DefinitionParameters
        ): GraphQLSearchRequestService =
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
            ).create(GraphQLSearchRequestService::class.java)
    }

/*
 * Produces a GraphQLHelpdeskRequestService from parts registered in Koin. The capitalised factory
 * function captures a timeout, a client label and a base URL in an anonymous Function2. When Koin
 * calls that object with a scope, it fetches the matching OkHttpClient, the converter factory and
 * the base URL, then builds the service through createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.helpdesk.network.service.GraphQLHelpdeskRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * The suppression silences the naming inspection that the capitalised, constructor-like function
 * name would otherwise trigger.
 */
@Suppress("FunctionName")
fun GraphQLHelpdeskRequestServiceCreator(timeout: Timeout, clientLabel: Label, baseUrl: BaseUrl) =
    object : Function2<Scope, DefinitionParameters, GraphQLHelpdeskRequestService> {
        // The HTTP client is looked up by the OkHttpClient class, timeout.name and clientLabel
        // together, so changing any one of them selects a different registered client.
        override fun invoke(
            scope: Scope,
            definitionParameters: DefinitionParameters
        ): GraphQLHelpdeskRequestService =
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
            ).create(GraphQLHelpdeskRequestService::class.java)
    }

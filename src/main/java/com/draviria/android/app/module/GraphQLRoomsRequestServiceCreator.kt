/*
 * Supplies a GraphQLRoomsRequestService to Koin. The capitalised factory function captures a
 * timeout, a client label and a base URL, and returns an anonymous Function2. Each time that
 * function is invoked with a scope, it resolves the labelled OkHttpClient, the Converter.Factory
 * and the base-URL entry and creates the service through createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.rooms.network.GraphQLRoomsRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * The suppression lets this function keep a type-like capitalised name without a naming warning.
 */
@Suppress("FunctionName")
fun GraphQLRoomsRequestServiceCreator(timeout: Timeout, clientLabel: Label, baseUrl: BaseUrl) =
    object : Function2<Scope, DefinitionParameters, GraphQLRoomsRequestService> {
        // The definition parameters go unused. The client is keyed by the OkHttpClient class,
        // timeout.name and clientLabel, and the converter lookup has no qualifier.
        override fun invoke(
            scope: Scope,
            definitionParameters: DefinitionParameters
        ): GraphQLRoomsRequestService =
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
            ).create(GraphQLRoomsRequestService::class.java)
    }

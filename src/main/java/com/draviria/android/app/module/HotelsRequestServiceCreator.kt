/*
 * Builds a HotelsRequestService from Koin-registered pieces. The factory function captures a
 * timeout, a client label and a base URL, and returns an anonymous Function2. Each call to that
 * function fetches the matching OkHttpClient, the Converter.Factory and the base-URL entry from
 * the scope and creates the service through createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.hotel.network.HotelsRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * The capitalised name reads like a constructor, and the suppression hides the naming warning.
 */
@Suppress("FunctionName")
fun HotelsRequestServiceCreator(timeout: Timeout, clientLabel: Label, baseUrl: BaseUrl) =
    object : Function2<Scope, DefinitionParameters, HotelsRequestService> {
        // The client qualifier is built fresh on each call from the OkHttpClient class,
        // timeout.name and clientLabel. The definition parameters are unused.
        override fun invoke(
            scope: Scope,
            definitionParameters: DefinitionParameters
        ): HotelsRequestService =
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
            ).create(HotelsRequestService::class.java)
    }

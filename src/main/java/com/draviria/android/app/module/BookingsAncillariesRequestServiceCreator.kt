/*
 * Builds a BookingsAncillariesRequestService on demand. The factory captures a timeout, a client
 * label and a base URL, and returns a two-argument function that Koin can run as a definition;
 * that function pulls the matching OkHttpClient, the Converter.Factory and the base URL from the
 * scope and creates the service through createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.evtevia.skypicker.network.service.BookingsAncillariesRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

@Suppress("FunctionName")
fun BookingsAncillariesRequestServiceCreator(
    timeout: Timeout, clientLabel: Label, baseUrl: BaseUrl
) = object : Function2<Scope, DefinitionParameters, BookingsAncillariesRequestService> {
    // The definition parameters are ignored. The client lookup uses a qualifier made of the
    // OkHttpClient class, timeout.name and clientLabel, so Koin's get throws if nothing is
    // registered under that combination.
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): BookingsAncillariesRequestService =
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
        ).create(BookingsAncillariesRequestService::class.java)
}

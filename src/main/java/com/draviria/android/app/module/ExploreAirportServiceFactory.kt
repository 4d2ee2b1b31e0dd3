/*
 * Builds the Retrofit ExploreAirportRequestService whenever the dependency scope resolves it. It
 * takes an OkHttpClient registered under a qualifier built from the client class, the timeout's
 * name and the label. It also takes the scope's Converter.Factory and the base URL resolved
 * through baseUrl. All three go to createRetrofit, whose result creates the service.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.evtevia.skypicker.network.service.ExploreAirportRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

class ExploreAirportServiceFactory(
    private val timeout: Timeout,
    private val clientLabel: Label,
    private val baseUrl: BaseUrl
) : (Scope, DefinitionParameters) -> ExploreAirportRequestService {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ExploreAirportRequestService {
        // The qualifier must match how the client was registered; otherwise the lookup fails.
        val okHttpClient = scope.get<OkHttpClient>(
            qualifier = LabeledNamedTypeQualifier(
                OkHttpClient::class,
                timeout.name,
                clientLabel
            )
        )
        val converterFactory = scope.get<Converter.Factory>()
        val baseUrlString = scope.get(baseUrl)
        return createRetrofit(
            okHttpClient,
            converterFactory,
            baseUrlString
        ).create(ExploreAirportRequestService::class.java)
    }
}

/*
 * Builds the Retrofit-backed AirlineTermsService for Koin. invoke looks up an OkHttpClient by a
 * qualifier made from the timeout's name and the client label. It passes that client, the shared
 * Converter.Factory and the configured base URL to createRetrofit, and returns the generated
 * interface implementation.
 */
package com.draviria.android.booking.module

import com.draviria.android.app.module.BaseUrl
import com.draviria.android.app.module.createRetrofit
import com.draviria.android.app.module.get
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.network.services.AirlineTermsService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * Each instance is tied to one timeout, one label and one base URL, so every other combination
 * needs its own instance. The function type matches a Koin definition, so an instance can be
 * registered directly.
 */
internal class AirlineTermsServiceDefinition(
    private val timeout: Timeout,
    private val clientLabel: Label,
    private val baseUrl: BaseUrl
) : (Scope, DefinitionParameters) -> AirlineTermsService {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AirlineTermsService {
        // The OkHttp client is looked up by its timeout name and label.
        val client = scope.get<OkHttpClient>(LabeledNamedTypeQualifier(
            OkHttpClient::class,
            timeout.name,
            clientLabel
        ))

        return createRetrofit(
            client,
            scope.get<Converter.Factory>(),
            scope.get(baseUrl)
        ).create(AirlineTermsService::class.java)
    }
}

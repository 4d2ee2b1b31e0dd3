/*
 * Produces the LaunchpadRequestService used by booking code. A qualified OkHttpClient, the shared
 * Converter.Factory and a base URL resolved from the scope go to createRetrofit, and Retrofit
 * generates the service implementation.
 */
package com.draviria.android.booking.module

import com.draviria.android.app.module.BaseUrl
import com.draviria.android.app.module.createRetrofit
import com.draviria.android.app.module.get
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.payment.repository.network.LaunchpadRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

internal class LaunchpadRequestServiceDefinition(
    private val timeout: Timeout,
    private val clientLabel: Label,
    private val baseUrl: BaseUrl
) : (Scope, DefinitionParameters) -> LaunchpadRequestService {

    /**
     * All dependencies are pulled from the scope on each call. The qualified client, the converter
     * factory and the base URL must therefore be registered before this service is first
     * requested, or the Koin lookup fails.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): LaunchpadRequestService {
        // The OkHttp client is looked up by its timeout name and label.
        val client = scope.get<OkHttpClient>(LabeledNamedTypeQualifier(
            OkHttpClient::class,
            timeout.name,
            clientLabel
        ))

        // create returns Retrofit's proxy implementation of the interface. Its methods become HTTP
        // calls built from the base URL and the interface's annotations.
        return createRetrofit(
            client,
            scope.get<Converter.Factory>(),
            scope.get(baseUrl)
        ).create(LaunchpadRequestService::class.java)
    }
}

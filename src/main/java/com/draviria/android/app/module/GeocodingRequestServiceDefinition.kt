/*
 * Koin definition producing GeocodingRequestService: it resolves the client chosen by timeout and
 * label, the shared converter factory and the named base URL, then lets Retrofit build the
 * interface.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.evtevia.skypicker.network.service.GeocodingRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

class GeocodingRequestServiceDefinition(
    private val timeout: Timeout,
    private val clientLabel: Label,
    private val baseUrl: BaseUrl
) : Function2<Scope, DefinitionParameters, GeocodingRequestService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeocodingRequestService {
        // Mirrors the qualifier built in Module.client; timeout and label must match a registered
        // client or resolution fails.
        val qualifier = LabeledNamedTypeQualifier(OkHttpClient::class, timeout.name, clientLabel)
        return createRetrofit(
            scope.get<OkHttpClient>(qualifier),
            scope.get<Converter.Factory>(),
            scope.get(baseUrl)
        ).create(GeocodingRequestService::class.java)
    }
}

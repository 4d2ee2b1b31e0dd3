/*
 * Supplies PreBookingsRequestService through Koin. The client is chosen by the timeout name and
 * label held in this instance, then joined with the scope's Converter.Factory and base URL in
 * createRetrofit before Retrofit generates the interface.
 */
package com.draviria.android.booking.module

import com.draviria.android.app.module.BaseUrl
import com.draviria.android.app.module.createRetrofit
import com.draviria.android.app.module.get
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.network.prebooking.PreBookingsRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * Two instances that differ in timeout, label or base URL produce services bound to different
 * clients or hosts. Registering one instance per combination keeps those lookups apart.
 */
internal class PreBookingsRequestServiceDefinition(
    private val timeout: Timeout,
    private val clientLabel: Label,
    private val baseUrl: BaseUrl
) : (Scope, DefinitionParameters) -> PreBookingsRequestService {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PreBookingsRequestService {
        // The OkHttp client is looked up by its timeout name and label.
        val client = scope.get<OkHttpClient>(LabeledNamedTypeQualifier(
            OkHttpClient::class,
            timeout.name,
            clientLabel
        ))

        // Arguments go to createRetrofit positionally as client, converter factory, base URL. The
        // Class literal tells Retrofit which annotated interface to implement as a proxy.
        return createRetrofit(
            client,
            scope.get<Converter.Factory>(),
            scope.get(baseUrl)
        ).create(PreBookingsRequestService::class.java)
    }
}

/*
 * Creates a GraphQLLoyaltyRequestService when Koin invokes it with a scope. The class keeps the
 * timeout, client label and base URL as fields, and invoke reads them to fetch the right
 * OkHttpClient and base URL, together with the shared Converter.Factory, before building the
 * service through createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.loyalty.network.service.GraphQLLoyaltyRequestService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * Holding the settings in private fields lets one instance be passed wherever a Function2
 * definition is expected.
 */
class GraphQLLoyaltyRequestServiceCreator(
    private val timeout: Timeout,
    private val clientLabel: Label,
    private val baseUrl: BaseUrl
) : Function2<Scope, DefinitionParameters, GraphQLLoyaltyRequestService> {

    /**
     * The parameters argument is never read, so the output depends only on the fields and the
     * scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GraphQLLoyaltyRequestService {
        // A missing client for the built qualifier makes the Koin lookup throw before
        // createRetrofit runs.
        return createRetrofit(
            scope.get<OkHttpClient>(
                qualifier = LabeledNamedTypeQualifier(
                    OkHttpClient::class,
                    timeout.name,
                    clientLabel
                )
            ),
            scope.get<Converter.Factory>(),
            scope.get(baseUrl)
        ).create(GraphQLLoyaltyRequestService::class.java)
    }
}

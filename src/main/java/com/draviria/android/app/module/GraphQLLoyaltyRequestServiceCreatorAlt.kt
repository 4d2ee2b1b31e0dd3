/*
 * Builds the same GraphQLLoyaltyRequestService type as GraphQLLoyaltyRequestServiceCreator, but in
 * factory-function form. The timeout, client label and base URL are captured by an anonymous
 * Function2. When that function is invoked with a Koin scope, it resolves the client, converter
 * and URL and creates the service through createRetrofit.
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
 * A capitalised name keeps call sites reading like a constructor, and the suppression hides the
 * naming warning this causes.
 */
@Suppress("FunctionName")
fun GraphQLLoyaltyRequestServiceCreatorAlt(
    timeout: Timeout,
    clientLabel: Label,
    baseUrl: BaseUrl
) = object : Function2<Scope, DefinitionParameters, GraphQLLoyaltyRequestService> {
    // The parameters are ignored. The qualifier combines OkHttpClient, timeout.name and
    // clientLabel.
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GraphQLLoyaltyRequestService {
        // createRetrofit is called anew on every invoke.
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

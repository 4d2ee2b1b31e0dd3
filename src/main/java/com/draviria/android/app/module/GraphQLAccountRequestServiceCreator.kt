/*
 * Creates a GraphQLAccountRequestService each time Koin invokes it with a scope. The class holds
 * the timeout, client label and base URL, and invoke resolves the labelled OkHttpClient, the
 * unqualified Converter.Factory and the base-URL entry before handing all three to createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.account.network.service.GraphQLAccountRequestService
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * The three constructor values are kept in private fields and read again on every invoke.
 */
class GraphQLAccountRequestServiceCreator(
    private val timeout: Timeout,
    private val clientLabel: Label,
    private val baseUrl: BaseUrl
) : Function2<Scope, DefinitionParameters, GraphQLAccountRequestService> {

    /**
     * The parameters argument is never read, so only the captured values and the scope decide
     * which client and URL are used.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GraphQLAccountRequestService {
        // createRetrofit runs again on each call, and the service is created from its result.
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
        ).create(GraphQLAccountRequestService::class.java)
    }
}

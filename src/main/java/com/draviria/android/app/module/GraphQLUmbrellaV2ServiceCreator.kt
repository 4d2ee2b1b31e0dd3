/*
 * Creates a GraphQLUmbrellaV2Service from parts held in Koin. The capitalised factory function
 * captures a timeout, a client label and a base URL in an anonymous Function2. When that object is
 * invoked with a scope, it resolves the labelled OkHttpClient, the shared converter factory and
 * the base URL and creates the service through createRetrofit.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

/**
 * The suppression allows the constructor-style capitalised name without a naming warning.
 */
@Suppress("FunctionName")
fun GraphQLUmbrellaV2ServiceCreator(timeout: Timeout, clientLabel: Label, baseUrl: BaseUrl) =
    object : Function2<Scope, DefinitionParameters, GraphQLUmbrellaV2Service> {
        // Only the captured values and the scope affect the result; definitionParameters is
        // ignored. The qualifier uses timeout.name, not the timeout object itself.
        override fun invoke(
            scope: Scope,
            definitionParameters: DefinitionParameters
        ): GraphQLUmbrellaV2Service =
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
            ).create(GraphQLUmbrellaV2Service::class.java)
    }

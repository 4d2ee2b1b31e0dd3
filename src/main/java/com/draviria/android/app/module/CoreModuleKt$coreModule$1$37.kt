/*
 * Builds a CurrenciesRepository from six dependencies in the scope. Four are resolved by type
 * alone, and two network services are resolved with a labeled, named qualifier built from
 * Timeout.LONG.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.currency.CurrenciesRepository
import com.draviria.android.payment.repository.network.LaunchpadRequestService
import com.evtevia.skypicker.network.service.init.RatesRequestService
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val currenciesRepositoryDefinition: Function2<Scope, DefinitionParameters, CurrenciesRepository> = object : Function2<Scope, DefinitionParameters, CurrenciesRepository> {
    override fun invoke(parent: Scope, args: DefinitionParameters): CurrenciesRepository {
        // Each qualified lookup combines the service class, the Timeout.LONG name and a label. A
        // service registered under a different Timeout name or label does not match and is not
        // used here.
        return CurrenciesRepository(

        parent.get(null, null),
        parent.get(null, null),
        parent.get(null, null),
        parent.get(null, null),
        parent.get(LabeledNamedTypeQualifier(LaunchpadRequestService::class, Timeout.LONG.name, Label("")), null),
            parent.get(LabeledNamedTypeQualifier(RatesRequestService::class, Timeout.LONG.name, Label("")), null)
        )
    }
}

/*
 * Koin definition that assembles a SearchBannerRepository. All five of its collaborators are
 * resolved by type from the scope, from crash reporting and preferences to the Firebase database.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelform.engine.SearchBannerRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchBannerRepositoryDefinition : Function2<Scope, DefinitionParameters, SearchBannerRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = SearchBannerRepository(
        crashlytics = scope.get(),
        preferences = scope.get(),
        locales = scope.get(),
        networkHelper = scope.get(),
        firebaseDatabase = scope.get()
    )
}

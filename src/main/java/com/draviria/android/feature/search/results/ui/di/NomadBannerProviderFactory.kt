/*
 * Koin factory that creates a NomadBannerProvider, supplying it with the kotlinx-datetime Clock
 * bound in the calling scope.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.NomadBannerProvider

import kotlinx.datetime.Clock

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NomadBannerProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The Clock is passed positionally, and resolution fails if no Clock binding exists.
        return NomadBannerProvider(
            scope.get<Clock>()
        )
    }
}

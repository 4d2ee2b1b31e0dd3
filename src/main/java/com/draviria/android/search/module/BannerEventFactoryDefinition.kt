/*
 * Builds a BannerEventFactory for Koin by resolving its single dependency, the
 * ISearchSessionIdStore, from the scope it is invoked with. The definition parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.travelresults.banner.tracking.BannerEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BannerEventFactoryDefinition : Function2<Scope, DefinitionParameters, BannerEventFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): BannerEventFactory {
        return BannerEventFactory(
                scope.get<ISearchSessionIdStore>()
        )
    }
}

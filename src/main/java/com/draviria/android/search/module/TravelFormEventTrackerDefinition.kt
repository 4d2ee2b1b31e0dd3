/*
 * Creates a TravelFormEventTracker for Koin by pulling the BannerEventFactory, the
 * SearchEventFactory and a BaseEventHelper from the scope. It therefore sits on top of the banner
 * and search event factory definitions in this package.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.search.travelform.tracking.TravelFormEventTracker
import com.draviria.android.search.travelresults.banner.tracking.BannerEventFactory
import com.draviria.android.search.travelresults.tracking.SearchEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelFormEventTrackerDefinition : Function2<Scope, DefinitionParameters, TravelFormEventTracker> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TravelFormEventTracker {
        // Arguments are resolved in order, so a missing BannerEventFactory fails before the other
        // two are looked up.
        return TravelFormEventTracker(
                scope.get<BannerEventFactory>(),
                scope.get<SearchEventFactory>(),
                scope.get<BaseEventHelper>()
        )
    }
}

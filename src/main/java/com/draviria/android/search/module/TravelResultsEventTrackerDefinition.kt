/*
 * Builds a TravelResultsEventTracker for Koin and is the widest definition in this package. It
 * resolves eight dependencies from the scope: the banner, search and travel-restrictions event
 * factories, the event, location and resource helpers, the PlacesCache and the
 * ISearchSessionIdStore. The definition parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.travelresults.banner.tracking.BannerEventFactory
import com.draviria.android.search.travelresults.restrictions.tracking.TravelRestrictionsEventFactory
import com.draviria.android.search.travelresults.tracking.SearchEventFactory
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelResultsEventTrackerDefinition : Function2<Scope, DefinitionParameters, TravelResultsEventTracker> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TravelResultsEventTracker {
        // Arguments are evaluated left to right, so the three event factories are created or
        // fetched first. Any type without a definition reachable from this scope makes the whole
        // call throw.
        return TravelResultsEventTracker(
                scope.get<BannerEventFactory>(),
                scope.get<SearchEventFactory>(),
                scope.get<TravelRestrictionsEventFactory>(),
                scope.get<BaseEventHelper>(),
                scope.get<LocationHelper>(),
                scope.get<PlacesCache>(),
                scope.get<ResourcesHelper>(),
                scope.get<ISearchSessionIdStore>()
        )
    }
}

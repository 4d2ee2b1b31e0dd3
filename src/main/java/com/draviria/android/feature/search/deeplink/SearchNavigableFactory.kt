/*
 * Builds the ActivityNavigable that a parsed search link opens, from one of two injected
 * contracts: tab navigation for the form, the results contracts for the results. Both pass the
 * link's parameter map along and take the tracking source from it through the source extension, so
 * a map with "fromQuickAction" set to "true" opens as QUICK_ACTION and any other map as DEEPLINK.
 */
package com.draviria.android.feature.search.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.search.navigation.api.IResultsNavContracts
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.search.navigation.api.SearchMode
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Where a search link leads: the search form on the SEARCH tab, or the results. The link's
 * parameters go along (the shared itinerary id among them).
 */
class SearchNavigableFactory(
    private val tabNavigationContracts: ITabNavigationContracts,
    private val resultsNavContracts: IResultsNavContracts,
) {

    /**
     * A null travelParams is passed on as is, with the mode always TRAVEL and the parameters
     * unchanged.
     */
    fun createTravelFormNavigable(
        travelParams: TravelParams?,
        parameters: Map<String, String>
    ): ActivityNavigable = tabNavigationContracts.createTabNavigationActivityNavigable(
        TabNavigationArguments(
            targetScreen = TargetScreen.SEARCH,
            targetScreenArguments = ISearchScreenNavContracts.Arguments(
                searchMode = SearchMode.TRAVEL,
                source = parameters.source,
                travelParams = travelParams,
                deeplinkParameters = parameters
            )
        )
    )

    /**
     * The shared itinerary id joins the parameters only when present: "abc" adds
     * "sharedItineraryId" to "abc", replacing a link parameter of that name, while null adds
     * nothing.
     */
    fun createTravelResultsNavigable(
        travelParams: TravelParams,
        sharedItineraryId: String?,
        parameters: Map<String, String>
    ): ActivityNavigable = resultsNavContracts.createResultsNavigable(
        IResultsNavContracts.Arguments(
            travelParams = travelParams,
            source = parameters.source,
            deeplinkParameters = parameters + listOfNotNull(sharedItineraryId?.let { "sharedItineraryId" to it })
        )
    )

    /** A link from the launcher's quick action says so; any other is a deep link. */
    private val Map<String, String>.source: Source
        get() = if (get("fromQuickAction")?.toBoolean() == true) Source.QUICK_ACTION else Source.DEEPLINK
}

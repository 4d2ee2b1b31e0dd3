/*
 * Opens the explore-airport screen inside TabNavigationActivity for links that have an
 * "exploreAirport" path segment and a non-blank "iata" query parameter. Links that match the path
 * but lack a usable code return null, so DeeplinkParser moves on to its next component.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.viewmodel.exploreairport.ExploreAirportViewModel

class ExploreAirportParserComponent : DeeplinkParser.ParserComponent {
    /**
     * A segment must equal "exploreAirport" exactly, including case, but it may sit anywhere in
     * the path.
     */
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>) =
            segments.contains(EXPLORE_AIRPORT)

    override fun parseLink(
            segments: List<String>,
            parameters: Map<String, String>,
            url: String
    ): ActivityNavigable? {

        val iata = parameters[IATA] ?: ""

        // A missing parameter and one that is only whitespace are treated alike; for example
        // "iata=%20" decodes to " ", which is blank and yields null.
        return if (iata.isBlank()) {
            null
        } else {
            val target = TabNavigationViewModel.TargetScreen.EXPLORE_AIRPORT
            // Only the airport code comes from the link. The other screen arguments are fixed
            // values, and Source.DEEPLINK marks where the request came from.
            val arguments = ExploreAirportViewModel.Arguments(
                    0,
                    iata,
                    "",
                    HotelsData(),
                    Source.DEEPLINK
            )

            // The screen arguments are nested with the target inside the tab navigation arguments,
            // and that whole object is flattened into the navigable's argument map.
            ActivityNavigable(
                    activityClass = TabNavigationActivity::class.java,
                    arguments = TabNavigationViewModel.Arguments(target, arguments).createArgumentsMap()
            )
        }
    }

    companion object {
        private const val EXPLORE_AIRPORT = "exploreAirport"
        private const val IATA = "iata"
    }
}

/*
 * Recognizes explore-destination deeplinks and turns them into a navigation target that opens
 * TabNavigationActivity on one of two screens. isLinkRecognized only checks for the route segment.
 * parseLink then reads the iata and poi query values, picks a screen, and returns null when
 * neither is usable. Both targets wrap the screen's own Arguments, tagged with Source.DEEPLINK,
 * inside TabNavigationViewModel.Arguments and pass them through createArgumentsMap.
 */
package com.draviria.android.exploredestination.deeplink.parser

import com.draviria.android.architecture.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel
import com.draviria.android.exploredestination.ui.main.ExploreDestinationViewModel
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.evtevia.skypicker.logging.event.model.enums.Source

class ExploreDestinationParserComponent : DeeplinkParser.ParserComponent {

    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        // Parameter names are ignored here, so a recognized link can still yield null from
        // parseLink.
        return segments.contains(ROUTE_EXPLORE_DESTINATION)
    }

    override fun parseLink(
        segments: List<String>,
        parameters: Map<String, String>,
        url: String
    ): ActivityNavigable? {
        // orEmpty turns a missing parameter into an empty string, so the blank checks below treat
        // absent and whitespace-only values alike.
        val iata = parameters[PARAM_IATA].orEmpty()
        val poi = parameters[PARAM_POI].orEmpty()
        val hasIata = !iata.isNullOrBlank()
        val hasPoi = !poi.isNullOrBlank()

        // For correct work of explore destination screen we need at least iata code or poi id
        if (!hasIata && !hasPoi) return null

        // Poi screen navigation have higher priority than iata one
        return when {
            // For example, iata=PRG&poi=123 opens the detail screen for place 123, and the iata
            // value is dropped.
            hasPoi -> createExploreDestinationDetailNavigable(poi)
            else -> createExploreDestinationNavigable(iata)
        }
    }

    /**
     * Opens the tab screen on EXPLORE_DESTINATION, passing the given iata value through unchanged.
     */
    private fun createExploreDestinationNavigable(iata: String): ActivityNavigable {
        return ActivityNavigable(
            activityClass = TabNavigationActivity::class.java,
            arguments = createArgumentsMap(
                arguments = TabNavigationViewModel.Arguments(
                    targetScreen = TabNavigationViewModel.TargetScreen.EXPLORE_DESTINATION,
                    targetScreenArguments = ExploreDestinationViewModel.Arguments(
                        iata = iata,
                        source = Source.DEEPLINK
                    )
                )
            )
        )
    }

    private fun createExploreDestinationDetailNavigable(poiId: String): ActivityNavigable {
        return ActivityNavigable(
            activityClass = TabNavigationActivity::class.java,
            arguments = createArgumentsMap(
                arguments = TabNavigationViewModel.Arguments(
                    targetScreen = TabNavigationViewModel.TargetScreen.EXPLORE_DESTINATION_DETAIL,
                    targetScreenArguments = ExploreDestinationDetailViewModel.Arguments(
                        placeId = poiId,
                        source = Source.DEEPLINK
                    )
                )
            )
        )
    }

    companion object {
        private const val PARAM_IATA = "iata"
        private const val PARAM_POI = "poi"
        /**
         * Matched against any path segment, not only the first.
         */
        private const val ROUTE_EXPLORE_DESTINATION = "exploreDestination"
    }
}

/*
 * Recognises saved-travelers links and sends them into the tab navigation screen on the profile
 * tab. A typed saved-travelers destination is embedded as its deep-link URI. parseLink does not
 * read the incoming URL, so every recognised link leads to the same destination marked with a
 * deep-link source. The destination type is registered with its serializer immediately before the
 * URI is built from it.
 */
package com.draviria.android.feature.savedtravelers.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ISavedTravelersParserComponent
import com.draviria.android.feature.savedtravelers.api.navigation.SavedTravelersRootDestination
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.navigationcompose.typed.registerDestinationType
import com.draviria.navigationcompose.typed.toDeepLinkUri
import kotlinx.serialization.serializer
import okhttp3.HttpUrl

internal class SavedTravelersParserComponent(
    private val tabNavigationContracts: ITabNavigationContracts
) : ISavedTravelersParserComponent {

    override fun parseLink(url: HttpUrl): ActivityNavigable {
        // The source is fixed to DEEPLINK so that screens opened this way can be told apart from
        // in-app navigation.
        val destination = SavedTravelersRootDestination(source = Source.DEEPLINK)
        // The destination's serializer has to be known before building its deep link
        registerDestinationType(
            SavedTravelersRootDestination::class,
            serializer<SavedTravelersRootDestination>()
        )
        // The base navigable only selects the PROFILE tab. Replacing its uri with the
        // destination's deep link lets the saved-travelers screen be opened within that tab.
        return tabNavigationContracts
            .createTabNavigationActivityNavigable(TabNavigationArguments(TargetScreen.PROFILE))
            .copy(
                uri = destination.toDeepLinkUri().toString()
            )
    }

    // Matches /user/saved-travelers links, optionally prefixed by a language segment
    override fun isLinkRecognized(url: HttpUrl): Boolean {
        // Unlike the co-traveler check, there is no minimum segment count and no feature flag, so
        // a two-segment user/saved-travelers path is enough.
        return url.pathSegments.withOptionalLanguage {
            take(2) == listOf("user", "saved-travelers")
        }
    }
}

/*
 * Deep-link parser for price-alert URLs: a match yields an activity navigation to the profile tab
 * whose uri points at the price-alerts list.
 */
package com.draviria.android.feature.search.pricealert.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.search.pricealert.impl.navigation.Destinations
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.navigationcompose.typed.toDeepLinkUri
import okhttp3.HttpUrl

internal class PriceAlertsParserComponent(
	private val tabNavigationContracts: ITabNavigationContracts,
) : ParserComponent {
	
	/**
	 * take(2) checks only the first two path segments, so user/price-alerts/abc matches while user
	 * alone does not.
	 */
	override fun isLinkRecognized(url: HttpUrl): Boolean = withOptionalLanguage(url.pathSegments) {
		it.take(2) == listOf("user", "price-alerts")
	}

	override fun parseLink(url: HttpUrl): ActivityNavigable? {
		// The URL itself is unused; copy swaps in the list's deep-link uri.
		return tabNavigationContracts.createTabNavigationActivityNavigable(
			TabNavigationArguments(
				targetScreen = TargetScreen.PROFILE,
			)
		).copy(uri = Destinations.PriceAlertsList.toDeepLinkUri().toString())
	}
}

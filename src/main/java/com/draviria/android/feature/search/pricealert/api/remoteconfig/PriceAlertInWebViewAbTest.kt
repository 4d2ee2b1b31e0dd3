/*
 * On/off A/B test singleton, identified by its Firebase key and labelled by the title override.
 */
package com.draviria.android.feature.search.pricealert.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object PriceAlertInWebViewAbTest : OnOffAbTest(
	firebaseKey = "ab_price_alerts_web_view",
) {

	override val title: String
		get() = "Price Alerts in WebView"
}

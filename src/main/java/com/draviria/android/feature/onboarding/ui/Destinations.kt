/*
 * Declares each onboarding screen as a serializable singleton implementing Destination, so screens
 * are referred to by type rather than by string.
 */
package com.draviria.android.feature.onboarding.ui

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

object Destinations {
	/**
	 * These objects hold no properties, so each one's serialized form carries no arguments and
	 * only tells which screen it is.
	 */
	@Serializable
	object Currency : Destination

	@Serializable
	object HomeAirport : Destination

	@Serializable
	object Login : Destination

	@Serializable
	object Notification : Destination

	@Serializable
	object PriceAlerts : Destination

	@Serializable
	object PrivacySettings : Destination

	@Serializable
	object Search : Destination

	@Serializable
	object Tracking : Destination

	@Serializable
	object Welcome : Destination
}

package com.draviria.mobile.events.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The screen an account screen was opened from; the serial names are the values sent.
 */
@Serializable
enum class NavigationSource {
    @SerialName("app preferences") AppPreferences,
    @SerialName("credit") Credit,
    @SerialName("onboarding") Onboarding,
    @SerialName("price alert detail") PriceAlertDetail,
    @SerialName("price alerts list") PriceAlertsList,
    @SerialName("profile") Profile,
}

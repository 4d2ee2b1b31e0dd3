package com.draviria.android.feature.privacy.api.domain.model

/**
 * The user's tracking consent; nothing is allowed until the user gives it.
 */
data class UserTrackingConsent(
    val performanceAndAnalytics: Boolean = false,
    val marketingAndAdvertisement: Boolean = false,
)

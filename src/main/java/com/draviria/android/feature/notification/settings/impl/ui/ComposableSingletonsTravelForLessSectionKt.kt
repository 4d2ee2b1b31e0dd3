/*
 * Stores a reassignable composable that renders TravelForLessSection with fixed channel-status
 * text for three categories and edit callbacks that do nothing.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.runtime.Composable

var travelForLessSectionLambda1: @Composable (() -> Unit) = {
    TravelForLessSection(
        dealsAndPromotionsActiveChannels = "Email and push notifications on",
        priceAlertsActiveChannels = "Push notifications on",
        friendReferralsActiveChannels = "Notifications off",
        onDealsAndPromotionsEditClick = {},
        onPriceAlertsEditClick = {},
        onFriendReferralsEditClick = {},
    )
}

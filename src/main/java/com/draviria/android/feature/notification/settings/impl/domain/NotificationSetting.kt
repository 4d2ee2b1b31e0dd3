package com.draviria.android.feature.notification.settings.impl.domain

import kotlinx.serialization.Serializable

/**
 * A kind of notification the user can turn on or off per channel.
 */
@Serializable
enum class NotificationSetting {
    TripUpdates,
    UnfinishedBookings,
    DealsAndPromotions,
    PriceAlerts,
    FriendReferrals,
    SurveysAndFeedback,
}

/*
 * Maps notification domain values to localized text for the settings UI. Each setting chooses a
 * title or description string resource through an exhaustive when, and a set of channels chooses
 * one summary line. The chosen resource id is then resolved through the given Context.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notificationsettings.impl.R
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun NotificationSetting.getTitle(context: Context): String =
    when (this) {
        NotificationSetting.DealsAndPromotions -> R.string.mobile_core_notifications_title_deals_promotions
        NotificationSetting.FriendReferrals -> R.string.mobile_core_notifications_title_friend_referrals
        NotificationSetting.PriceAlerts -> R.string.mobile_core_notifications_title_price_alerts
        NotificationSetting.SurveysAndFeedback -> R.string.mobile_core_notifications_title_surveys_feedback
        NotificationSetting.TripUpdates -> R.string.mobile_core_notifications_title_trip_updates
        NotificationSetting.UnfinishedBookings -> R.string.mobile_core_notifications_title_unfinished_bookings
    }.let { context.getString(it) }

@Composable
fun NotificationSetting.getDescription(context: Context): String =
    when (this) {
        NotificationSetting.DealsAndPromotions -> R.string.mobile_core_notifications_description_deals_promotions
        NotificationSetting.FriendReferrals -> R.string.mobile_core_notifications_description_friend_referrals
        NotificationSetting.PriceAlerts -> R.string.mobile_core_notifications_description_price_alerts
        NotificationSetting.SurveysAndFeedback -> R.string.mobile_core_notifications_description_surveys_feedback
        NotificationSetting.TripUpdates -> R.string.mobile_core_notifications_description_trip_updates
        NotificationSetting.UnfinishedBookings -> R.string.mobile_core_notifications_description_unfinished_bookings
    }.let { context.getString(it) }

@Composable
fun ImmutableSet<Channel>.convertToChannelString(context: Context): String {
    // Push is checked before email: {Email, PushNotification} gives the combined email and push
    // text, {PushNotification} gives the push-only text, and {Email} gives the email-only text.
    val message = when {
        this.isEmpty() -> R.string.mobile_core_notifications_selection_notifications_off
        contains(Channel.PushNotification) -> {
            when {
                contains(Channel.Email) -> R.string.mobile_core_notifications_selection_email_push_notifications_on
                else -> R.string.mobile_core_notifications_selection_push_notifications_on
            }
        }

        contains(Channel.Email) -> R.string.mobile_core_notifications_selection_email_notifications_on
        else -> R.string.mobile_core_notifications_selection_notifications_off
    }
    return context.getString(message)
}

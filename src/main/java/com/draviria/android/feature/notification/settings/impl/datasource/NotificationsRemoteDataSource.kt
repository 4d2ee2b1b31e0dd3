/*
 * Loads and saves the user's notification preferences as GraphQL query and mutation calls on the
 * Plexus Apollo client, authenticated with the credentials from the login engine. Both methods
 * return null, without distinguishing why, when no user is logged in or when the call throws; the
 * failure is logged. Saving flattens AllowedNotifications into one boolean per setting, and each
 * flag is true only when that setting's channels include PushNotification.
 */
package com.draviria.android.feature.notification.settings.impl.datasource

import com.apollographql.apollo3.api.ApolloResponse
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.notification.settings.impl.domain.AllowedNotifications
import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notification.settings.impl.network.PlexusApolloClient
import com.draviria.android.feature.notificationsettings.impl.network.plexus.NotificationsQuery
import com.draviria.android.feature.notificationsettings.impl.network.plexus.UpdateNotificationsMutation
import com.draviria.android.shared.utils.extension.getOrNullWithLog

internal class NotificationsRemoteDataSource(
    private val plexusApolloClient: PlexusApolloClient,
    private val loginEngine: ILoginEngine,
) {

    suspend fun loadNotifications(
    ): ApolloResponse<NotificationsQuery.Data>? {
        // With no logged-in user, this returns null before any network call is made.
        val credentials = loginEngine.getUser() ?: return null

        // Exceptions from execute() are logged and become null. Errors carried inside a returned
        // response pass through to the caller unchanged.
        return runCatching {
            plexusApolloClient.query(
                credentials = credentials,
                query = NotificationsQuery()
            ).execute()
        }.getOrNullWithLog()
    }

    suspend fun saveNotifications(
        notifications: AllowedNotifications,
    ): ApolloResponse<UpdateNotificationsMutation.Data>? {
        val credentials = loginEngine.getUser() ?: return null

        // A setting whose channel set lacks PushNotification is sent as false, whatever other
        // channels it allows.
        val isTripUpdate: Boolean = notifications.get(NotificationSetting.TripUpdates)
            .contains(Channel.PushNotification)

        val isUnfinishedBookings: Boolean =
            notifications.get(NotificationSetting.UnfinishedBookings)
                .contains(Channel.PushNotification)

        val isDealsAndPromotions: Boolean =
            notifications.get(NotificationSetting.DealsAndPromotions)
                .contains(Channel.PushNotification)

        val isPriceAlerts = notifications.get(NotificationSetting.PriceAlerts)
            .contains(Channel.PushNotification)

        val isFriendRef = notifications.get(NotificationSetting.FriendReferrals)
            .contains(Channel.PushNotification)

        val isSurveysAndFeedback = notifications.get(NotificationSetting.SurveysAndFeedback)
            .contains(Channel.PushNotification)

        return runCatching {
            // All six flags go in one mutation, so each save overwrites every push setting on the
            // server, not just the ones that changed.
            plexusApolloClient.mutation(
                credentials = credentials,
                mutation = UpdateNotificationsMutation(
                    dealPromotions = isDealsAndPromotions,
                    friendReferrals = isFriendRef,
                    priceAlerts = isPriceAlerts,
                    surveysFeedback = isSurveysAndFeedback,
                    tripUpdates = isTripUpdate,
                    unfinishedBookings = isUnfinishedBookings,
                )
            ).execute()
        }.getOrNullWithLog()
    }
}

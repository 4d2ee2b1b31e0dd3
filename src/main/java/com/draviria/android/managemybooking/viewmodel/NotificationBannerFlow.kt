/*
 * Emits, per booking, whether the notification banner should show. The notification helper and
 * time are read from the view model on each emission.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class NotificationBannerFlow(
    upstream: Flow<RBooking>,
    private val viewModel: ManageMyBookingDetailViewModel
) : Flow<Boolean> by (
    upstream.map {
        /**
         * True only when critical booking notifications are not enabled, the banner was not
         * dismissed, and hasHappenedBefore is false for the view model's time.
         */
        !viewModel.notificationHelper.isCriticalBookingRelatedNotificationSetEnabled()
                && !it.wasNotificationBannerDismissed
                && !it.hasHappenedBefore(viewModel.time)
    }
)

package com.draviria.android.feature.mmb.base.api.storage

/**
 * Manage-my-booking settings, most of them debug switches and endpoint overrides.
 */
interface IMmbBasePreferences {
    /**
     * When all bookings were last downloaded, in epoch milliseconds; 0 when never.
     */
    var bookingsAllTimestamp: Long
    val isOnlyMultiCityBookingShown: Boolean
    val isDownloadAllBookingsEnabled: Boolean
    val isMmbPaymentSandboxed: Boolean
    val bookingBaseApiUrl: String?
    val manageMyBookingBaseApiUrl: String?
    val manageMyBookingWebViewUrl: String?

    /**
     * The time, in epoch milliseconds, that bookings are compared with to tell future from past.
     */
    val forcedTimestamp: Long
    val isCustomEndPointsEnabled: Boolean
}

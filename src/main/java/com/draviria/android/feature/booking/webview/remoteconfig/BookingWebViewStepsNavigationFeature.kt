/*
 * Declares the remote toggle for step navigation in the booking WebView, tying its remote config
 * id to a local preference key resource.
 */
package com.draviria.android.feature.booking.webview.remoteconfig

import com.draviria.android.feature.booking.webview.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

internal object BookingWebViewStepsNavigationFeature : IRemoteFeature {
    override val title: String = "Booking WebView Steps Navigation Enabled"
    override val configId: String = "booking_webview_steps_navigation_enabled"
    override val preferencesId: Int = R.string.pref_key_booking_webview_steps_navigation_feature
}

/*
 * Declares a remote string value that is looked up only by its key and has no default here.
 */
package com.draviria.android.feature.booking.webview.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

internal object BookingWebViewUrlUiParamRemoteValue : IRemoteValue<String> {
    override val key: String = "booking_webview_url_ui_param"
}

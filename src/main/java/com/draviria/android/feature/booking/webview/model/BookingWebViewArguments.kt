/*
 * Serializable argument holding the URL that BookingNavContracts hands to BookingWebViewActivity.
 */
package com.draviria.android.feature.booking.webview.model

import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
internal data class BookingWebViewArguments(
    val url: String
) : PersistentData

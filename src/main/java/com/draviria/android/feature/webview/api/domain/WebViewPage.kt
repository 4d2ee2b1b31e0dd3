package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

/**
 * Serialized as a sealed hierarchy, so each implementation is stored with its type and restored as
 * that same subtype.
 */
@Serializable
sealed interface WebViewPage : PersistentData {

    val url: String
    val titleResId: Int?
    val title: String?
    val confirmBeforeClosing: Boolean
    val injectLanguage: Boolean
    val disableBackNavigation: Boolean
    val disableScreenshots: Boolean

    /**
     * New subtypes need this annotation too, or they cannot be serialized through the interface.
     */
    @Serializable
    class BillingAddresses(
        override val url: String = "https://www.travel-portal.example/en/user/settings/?tab=billing",
        override val titleResId: Int? = R.string.mobile_saved_billing_billing_details_title,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    companion object
}

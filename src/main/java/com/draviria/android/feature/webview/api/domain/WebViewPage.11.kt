package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {
    val url: String
    /**
     * PriceAlerts supplies this resource and leaves title null.
     */
    val titleResId: Int?
    val title: String?
    val confirmBeforeClosing: Boolean
    val disableBackNavigation: Boolean
    val injectLanguage: Boolean
    val disableScreenshots: Boolean

    @Serializable
    data class PriceAlerts(
        override val url: String = "https://www.travel.example/user/?tab=price-alerts",
        override val titleResId: Int? = R.string.mobile_core_profile_text_price_alerts,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage
}

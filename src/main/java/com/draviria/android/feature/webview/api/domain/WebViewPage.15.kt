package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {

    /**
     * A WebView page showing the user's saved travelers settings.
     */
    @Serializable
    class SavedTravelers(
        override val url: String = "https://www.travel.example/user/settings/?tab=travelers",
        override val titleResId: Int? = R.string.mobile_booking_co_traveler_saved_travelers_title,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage
}

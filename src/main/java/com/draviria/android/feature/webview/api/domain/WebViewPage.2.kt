package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {

    /**
     * Every parameter has a default, so ContactUs() needs no arguments.
     */
    @Serializable
    class ContactUs(
        override val url: String = "https://travel.example/help/contact",
        override val titleResId: Int? = R.string.mobile_core_profile_text_contact_us,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage
}

package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {
    val url: String
    val titleResId: Int?
    val title: String?
    val confirmBeforeClosing: Boolean
    val disableBackNavigation: Boolean
    val injectLanguage: Boolean
    val disableScreenshots: Boolean

    /**
     * Every property has a default, so TermsAndConditions() gives the legal page with language
     * injection enabled.
     */
    @Serializable
    class TermsAndConditions(
        override val url: String = "https://www.travel.example/content/legal",
        override val titleResId: Int? = R.string.mobile_core_profile_text_terms_and_conditions,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

}

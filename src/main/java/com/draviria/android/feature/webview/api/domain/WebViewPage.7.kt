package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {

    val url: String
    /**
     * Both titles are nullable, so a page may give a string resource, literal text, or neither.
     */
    val titleResId: Int?
    val title: String?
    val confirmBeforeClosing: Boolean
    val disableBackNavigation: Boolean
    val injectLanguage: Boolean
    val disableScreenshots: Boolean

    /**
     * Help article about credit, shown with the language injected by default.
     */
    @Serializable
    class KiwiCreditHelp(
        override val url: String = "https://www.app.example/help/search/article/17",
        override val titleResId: Int? = R.string.mobile_core_profile_text_kiwi_com_credit,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage
}

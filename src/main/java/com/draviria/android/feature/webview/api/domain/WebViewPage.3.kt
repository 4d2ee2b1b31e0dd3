package com.draviria.android.feature.webview.api.domain

import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {
    /**
     * The URL to show in the WebView.
     */
    val url: String

    /**
     * String resource id of the title to show for the WebView page.
     */
    val titleResId: Int?

    /**
     * The title to show for the WebView page.
     */
    val title: String?

    /**
     * If true, the user will be asked to confirm before leaving the page.
     */
    val confirmBeforeClosing: Boolean

    /**
     * If true, back navigation is disabled.
     */
    val disableBackNavigation: Boolean

    /**
     * If true, the current language is injected into the page.
     */
    val injectLanguage: Boolean

    /**
     * If true, screenshots of the WebView screen are disabled.
     */
    val disableScreenshots: Boolean

    /**
     * A WebView page for an arbitrary URL; every option except the URL is optional.
     */
    @Serializable
    data class Custom(
        override val url: String,
        override val titleResId: Int? = null,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = false,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage
}

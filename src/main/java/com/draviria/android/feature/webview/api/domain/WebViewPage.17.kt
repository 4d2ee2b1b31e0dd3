package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
public sealed interface WebViewPage : PersistentData {

    public val url: String
    public val titleResId: Int?
    public val title: String?
    public val confirmBeforeClosing: Boolean
    public val disableBackNavigation: Boolean
    public val injectLanguage: Boolean
    public val disableScreenshots: Boolean

    /**
     * By default the title comes from a string resource, title stays null, and language injection
     * is on.
     */
    @Serializable
    public class TermsOfUse(
        override val url: String = "https://www.company.example/content/terms",
        override val titleResId: Int? = R.string.mobile_core_profile_text_terms_of_use,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage
}

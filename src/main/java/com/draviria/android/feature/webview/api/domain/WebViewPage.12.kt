package com.draviria.android.feature.webview.api.domain

import android.content.Context
import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {
    /**
     * injectLanguage has no default, so direct callers must choose it. The Context constructor
     * matches only exact en_US, so es_US or plain en gets the generic page.
     */
    @Serializable
    class PrivacyPolicy(
        override val url: String,
        override val titleResId: Int? = R.string.mobile_core_profile_text_privacy_policy,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage {
        // US locale gets its own policy page; every other locale gets the generic page with the language injected.
        constructor(context: Context) : this(
            url = if (context.resources.configuration.locales[0] == Locale.US)
                "https://www.app.example/us/pages/content/privacy"
            else
                "https://www.app.example/pages/content/privacy",
            injectLanguage = context.resources.configuration.locales[0] != Locale.US
        )
    }
}

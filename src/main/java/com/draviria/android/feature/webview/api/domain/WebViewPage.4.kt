package com.draviria.android.feature.webview.api.domain

import androidx.annotation.StringRes
import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {

    val url: String
    /**
     * Targets the getter, since an interface property has no field to annotate.
     */
    @get:StringRes
    val titleResId: Int?
    val title: String?
    val confirmBeforeClosing: Boolean
    val disableBackNavigation: Boolean
    val injectLanguage: Boolean
    val disableScreenshots: Boolean

    /**
     * Help page, titled with the FAQ string resource by default.
     */
    @Serializable
    class Faq(
        override val url: String = "https://www.travel-portal.example/help",
        override val titleResId: Int? = R.string.mobile_core_profile_text_frequently_asked_questions,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

}

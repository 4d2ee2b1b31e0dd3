package com.draviria.android.feature.webview.api.domain

import androidx.annotation.StringRes
import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

/**
 * Subclasses are serialized with their class names as the sealed type discriminator, so renaming
 * or moving one changes the stored form.
 */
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
     * Only url is required, and language injection is on by default.
     */
    @Serializable
    data class KiwiBase(
        override val url: String,
        override val titleResId: Int? = null,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    /**
     * Every field has a default, so a bare KiwiGuarantee() opens the fixed help article under its
     * string-resource title.
     */
    @Serializable
    data class KiwiGuarantee(
        override val url: String = "https://help.example/search/article/28",
        @StringRes override val titleResId: Int? = R.string.mobile_core_profile_text_disruption_protection,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    
}

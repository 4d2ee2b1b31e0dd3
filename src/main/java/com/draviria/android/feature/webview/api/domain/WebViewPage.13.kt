package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

/**
 * A page opened in the web view, with its URL, title and behaviour flags.
 */
@Serializable
sealed interface WebViewPage : PersistentData {
    val url: String
    /**
     * Nullable alongside title; by default ReferFriend sets only this resource id and leaves title
     * null.
     */
    val titleResId: Int?
    val title: String?
    val confirmBeforeClosing: Boolean
    val disableBackNavigation: Boolean
    /**
     * ReferFriend defaults this flag to true, while its other three flags default to false.
     */
    val injectLanguage: Boolean
    val disableScreenshots: Boolean

    /**
     * The refer-a-friend page.
     */
    @Serializable
    data class ReferFriend(
        override val url: String = "https://www.travel-app.example/user/?tab=refer-friend",
        override val titleResId: Int? = R.string.mobile_mmb_refer_a_friend_title,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage
}

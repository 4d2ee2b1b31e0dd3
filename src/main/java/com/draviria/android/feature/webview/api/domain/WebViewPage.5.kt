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
    val disableScreenshots: Boolean
    val injectLanguage: Boolean

    @Serializable
    class FareLock(
        override val url: String = FARELOCK_PAGE_URL,
        override val titleResId: Int? = R.string.mobile_ancillaries_farelock_account_title,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage
}

/**
 * File-private, so only FareLock's default url uses it; callers can pass their own url instead.
 */
private const val FARELOCK_PAGE_URL = "https://www.fares.example/user?tab=locked-prices"

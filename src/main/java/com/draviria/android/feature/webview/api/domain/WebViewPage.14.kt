package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {

    @Serializable
    class ResetPassword(
        override val url: String,
        override val titleResId: Int? = R.string.account_reset_password,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage
}

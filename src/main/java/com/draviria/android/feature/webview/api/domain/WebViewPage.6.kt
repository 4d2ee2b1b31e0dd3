package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {

    @Serializable
    class KiwiCredit(
        override val url: String = "https://www.app-host.example/user/?tab=credit",
        override val titleResId: Int? = R.string.mobile_core_profile_text_kiwi_com_credit,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage
}

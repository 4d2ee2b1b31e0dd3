package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebViewPage : PersistentData {

    @Serializable
    class PersonalDetails(
        override val url: String = "https://www.travel.example/user/settings/?tab=settings",
        override val titleResId: Int? = R.string.mobile_core_personal_details_title_personal_details,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = true
    ) : WebViewPage
}

package com.draviria.android.feature.webview.api.domain

import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

/**
 * Sealed interface defining different types of web view pages in the application.
 */
@Serializable
sealed interface WebViewPage : PersistentData {

    val url: String
    /**
     * Both title fields are nullable. PaymentMethods sets a resource ID by default and leaves the
     * string title null.
     */
    val titleResId: Int?
    val title: String?
    val confirmBeforeClosing: Boolean
    val disableBackNavigation: Boolean
    val injectLanguage: Boolean
    val disableScreenshots: Boolean

    /**
     * Payment methods web page.
     *
     * @property url The URL of the payment methods page.
     * @property titleResId The resource ID of the title for the payment methods page.
     * @property title The title string for the payment methods page.
     * @property confirmBeforeClosing Whether the user should confirm before closing the payment methods page.
     * @property disableBackNavigation Whether to disable back navigation for the payment methods page.
     * @property injectLanguage Whether to inject the language into the payment methods page.
     * @property disableScreenshots Whether to disable screenshots on the payment methods page.
     */
    @Serializable
    data class PaymentMethods(
        override val url: String = "https://www.travel-app.example/en/user/settings/?tab=payment",
        override val titleResId: Int? = R.string.mobile_core_profile_text_payment_options,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

}

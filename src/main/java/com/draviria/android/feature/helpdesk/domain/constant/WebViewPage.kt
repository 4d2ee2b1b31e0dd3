/*
 * Defines the helpdesk pages opened in a web view, each with a URL, a title string resource and a
 * close-confirmation flag, and converts them to the shared page type. The private id is not
 * carried over by that conversion.
 */
package com.draviria.android.feature.helpdesk.domain.constant

import androidx.annotation.StringRes
import com.draviria.android.feature.helpdesk.R
import java.io.Serializable
import com.draviria.android.feature.webview.api.domain.WebViewPage as GeneralWebViewPage

sealed class WebViewPage(
    private val id: String,
    val url: String,
    @StringRes val titleResourceId: Int,
    val showCloseWarning: Boolean
) : Serializable {
    data object ContactUs : WebViewPage(
        id = "helpdesk_contact_us",
        url = "https://www.travel-help.example/help/contact/",
        titleResourceId = R.string.mobile_helpdesk_messages_helpdesk_button_contact_us,
        showCloseWarning = true
    )

    /**
     * Unlike ContactUs, the URL is supplied per instance, so one class covers any conversation
     * address while the id, title and warning stay fixed.
     */
    class Conversation(url: String) : WebViewPage(
        id = "helpdesk_conversation",
        url = url,
        titleResourceId = R.string.mobile_helpdesk_messages_helpdesk_title,
        showCloseWarning = true
    )
}

fun WebViewPage.toGeneralWebViewPage(): GeneralWebViewPage = this.run {
    GeneralWebViewPage.Custom(
        url = url,
        titleResId = titleResourceId,
        confirmBeforeClosing = showCloseWarning
    )
}

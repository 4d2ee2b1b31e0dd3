/*
 * Groups serializable navigation destinations, one of which carries a page argument.
 */
package com.draviria.android.feature.webview.impl.ui

import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object Destinations {

    @Serializable
    data object CloseDialog : Destination

    @Serializable
    data object WebViewStartScreen : Destination

    /**
     * WebViewPage must itself be serializable for this argument to serialize.
     */
    @Serializable
    class WebViewScreen(val page: WebViewPage) : Destination
}

/*
 * Serializable typed navigation destination whose single argument is the WebViewPage to show.
 */
package com.draviria.android.feature.webview.api.navigation

import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Serializable
class WebViewRootDestination(
    val page: WebViewPage,
): Destination

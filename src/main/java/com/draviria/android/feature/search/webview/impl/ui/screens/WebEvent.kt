/*
 * JSON event posted by the page; url and title default to null.
 */
package com.draviria.android.feature.search.webview.impl.ui.screens

import kotlinx.serialization.Serializable

@Serializable
internal data class WebEvent(
    val message: String,
    val url: String? = null,
    val title: String? = null,
)

/*
 * Serializable input for the web view: a page to open, monitored URL patterns (empty by default)
 * and a top-bar flag (true by default).
 */
package com.draviria.android.feature.mmb.webview.api.domain.model

import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
public data class MmbWebViewArguments(
    public val page: MmbWebViewPage,
    public val monitoredUrlPatterns: List<MonitoredUrlPattern> = emptyList(),
    public val showTopBar: Boolean = true,
) : PersistentData

package com.draviria.android.feature.deeplink.api

/**
 * A link opened by another app (browser, store).
 */
data class ExternalNavigable(val url: String) : Navigable

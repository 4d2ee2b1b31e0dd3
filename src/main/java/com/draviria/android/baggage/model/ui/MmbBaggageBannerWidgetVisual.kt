/*
 * Carries the banner's warning text, where null means there is no warning.
 */
package com.draviria.android.baggage.model.ui

data class MmbBaggageBannerWidgetVisual(
    val warningText: String? = null
)

/*
 * Holds one banner's title, description and visibility flag; by default it is hidden with empty
 * text.
 */
package com.draviria.android.booking.model.bookflight.ui.throwawayinfo

import com.draviria.mobile.util.model.JsonObject

data class ThrowAwayBannerVisual(
    val title: String = "",
    val description: String = "",
    val isVisible: Boolean = false
) : JsonObject()

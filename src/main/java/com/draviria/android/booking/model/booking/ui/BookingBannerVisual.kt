/*
 * Lists booking banners; each has a title, a description, an optional background, text and link
 * colors, and a callback that receives a clicked link's title and URL.
 */
package com.draviria.android.booking.model.booking.ui

import androidx.annotation.ColorInt

data class BookingBannerVisual(
    val banners: List<BannerVisual>
) {
    data class BannerVisual(
        val title: String,
        val description: String,
        val background: Int?,
        @ColorInt
        val textColor: Int,
        @ColorInt
        val linkColor: Int,
        val onUrlClick: (title: String, url: String) -> Unit
    )
}

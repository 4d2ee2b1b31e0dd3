/*
 * Holds the display-ready values for one hotel detail screen; every field has a default, so an
 * empty instance exists before real data is mapped in.
 */
package com.draviria.android.hotels.ui.detail.model

import android.graphics.drawable.Drawable
import com.skypicker.main.R

/**
 * scoreTextColor stores a color resource id rather than a color value.
 */
data class HotelDetailVisual(
    val hotelImageUrl: String = "",
    val stars: Int = 1,
    val address: String = "",
    val city: String = "",
    val description: String = "",
    val equipment: List<String> = listOf(),
    val score: String = "",
    val scoreTextColor: Int = R.color.orbit_badge_text_success,
    val scoreBackgroundDrawable: Drawable? = null,
    val ratingLabel: String = "",
    val reviewCount: String = "",
    val rooms: List<RoomVisual> = listOf(),
    val summary: SummaryVisual = SummaryVisual(""),
    val mapImageUrl: String? = null
)

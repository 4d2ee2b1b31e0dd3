/*
 * Holds what one baggage-info row shows: an optional icon, its availability text, and a text color
 * that defaults to black.
 */
package com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.draviria.mobile.util.model.JsonObject

data class ImportantBaggageItemVisual(
    val availabilityIcon: Drawable? = null,
    val availabilityText: String = "",
    @ColorInt val textColor: Int = Color.BLACK
) : JsonObject()

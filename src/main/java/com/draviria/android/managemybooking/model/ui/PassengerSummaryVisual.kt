/*
 * Carries one passenger's summary fields and luggage list as a JsonObject subclass.
 */
package com.draviria.android.managemybooking.model.ui

import android.graphics.Bitmap
import com.draviria.mobile.util.model.JsonObject

data class PassengerSummaryVisual(
    val id: Int,
    val fullName: String,
    val birthday: String,
    val nationality: String,
    val luggageList: List<MmbLuggageVisual>,
    var showSelectedPointer: Boolean = false,
    @Transient val iconBitmap: Bitmap? = null
) : JsonObject()

/*
 * Holds the display data for one passenger row of the booking summary: name, info text, an icon
 * resource, insurance and baggage text each paired with a visibility flag, and stroller
 * availability.
 */
package com.draviria.android.booking.model.ui.steps.summary

import androidx.annotation.DrawableRes
import com.draviria.mobile.util.model.JsonObject

data class SummaryPassengerVisual(
        val fullName: String,
        val info: String,
        val isInfantChildVisible: Boolean,
        @DrawableRes val passengerIcon: Int,
        val insurance: Insurance,
        val baggage: Baggage,
        val isStrollerAvailable: Boolean
) : JsonObject() {

    data class Insurance(val text: String, val isVisible: Boolean) : JsonObject()
    data class Baggage(val text: String, val isVisible: Boolean) : JsonObject()
}

/*
 * Holds the check-in header's route and status text, carrier code and type, where colour and type
 * may be null; the annotation makes Moshi generate its JSON adapter.
 */
package com.draviria.android.managemybooking.model.checkin.ui

import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInHeaderVisual(
    val routeText: String,
    val statusText: String,
    val statusTextColor: Int?,
    val carrierCode: String,
    val carrierType: CarrierType?
) : JsonObject()

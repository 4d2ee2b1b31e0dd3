/*
 * Describes one passenger as read from JSON by Moshi. Only id and isContactPassenger are non-null,
 * so a payload lacking either fails to decode, while every other field may be absent.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengerResponse(
	val bags: Int?,
	val birthday: String?,
	val category: String?,
	val firstname: String?,
	@Json(name = "hand_bags")
	val handBags: Map<String, Int?>?,
	val id: Int,
	val lastname: String?,
	val nationality: String?,
	val pkpass: Map<String, String?>?,
	val title: String?,
	@Json(name = "travel_document")
	val travelDocument: TravelDocumentResponse?,
	@Json(name = "contact_passenger")
	val isContactPassenger: Boolean
)

/*
 * Describes a booking summary as it arrives in JSON and exposes it through
 * IBookingSummaryResponse, which most fields override. Moshi maps the snake_case JSON keys onto
 * properties through @Json names. Only authToken and bid are non-null, so a payload missing either
 * one, or holding null for it, fails to parse. Every other field may be absent.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter at compile time. For reservationDetails, the inner map's Int
 * keys are read from JSON object names, which are always strings.
 */
@JsonClass(generateAdapter = true)
data class BookingSummaryResponse(
    val arrival: TransportResponse?,
    @Json(name = "auth_token") override val authToken: String,
    override val bags: Int?,
    override val bid: Int,
    @Json(name = "booked_at") override val bookedAt: String?,
    @Json(name = "booking_token") override val bookingToken: String?,
    val brand: String?,
    @Json(name = "cancel_request") val cancelRequest: String?,
    @Json(name = "card_payment") val cardPayment: Float?,
    override val contact: ContactResponse?,
    override val created: Long?,
    @Json(name = "credits_payment") val creditsPayment: Float?,
    val currency: String?,
    val departure: TransportResponse?,
    @Json(name = "disabled_bags_in_mmb") override val disabledBagsInMmb: Boolean?,
    @Json(name = "display_status") override val displayStatus: String?,
    override val flights: List<FlightResponse>?,
    @Json(name = "flight_ids") val flightIds: List<String>?,
    val grade: GradeResponse?,
    @Json(name = "is_passthrough") override val isPassthrough: Boolean?,
    @Json(name = "original_currency") val originalCurrency: String?,
    @Json(name = "original_price") val originalPrice: String?,
    override val passengers: List<PassengerResponse>?,
    @Json(name = "passenger_ids") override val passengerIds: List<Int>?,
    override val price: Double?,
    val prices: List<String>?,
    @Json(name = "reservations_details") override val reservationDetails: Map<String, Map<Int, ReservationDetailsPassenger>>?,
    val sandbox: Int?,
    val segments: List<Int>?,
    override val status: String?,
    @Json(name = "transfer_ids") val transferIds: List<String>?
) : IBookingSummaryResponse {
    companion object {
        /**
         * Being const, the string is inlined at each use site instead of being read from the
         * companion at runtime.
         */
        const val PROCESSING_DISPLAY_STATUS = "processing"
    }
}

/*
 * Declares the Moshi model for the detailed booking payload, decoding one JSON object into a
 * single immutable data class. Moshi's generated adapter reads each snake_case key named in a Json
 * annotation into its camelCase property, and reads the other keys under the property name itself.
 * The overridden properties satisfy IBookingSummaryResponse, so code written against that
 * interface sees only the summary subset. Insurance, refunds, blockers, check-in and the other
 * detail blocks are reachable only through this concrete type. Its nested response types are
 * decoded by their own adapters, each of which must also be Moshi-decodable.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.ContactResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.GradeResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.IBookingSummaryResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.PassengerResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.ReservationDetailsPassenger
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.TransportResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only authToken and bid are non-nullable with no default, so the generated adapter throws
 * JsonDataException when either key is absent or null, failing the whole decode; every other
 * property is nullable and becomes null when its key is missing. Two keys do not follow the
 * snake_case pattern: "guarantee" fills paidGuarantee and "pax_ata" fills paxata. In
 * reservations_details, the inner object keys pass through Moshi's Int adapter, so a key like "3"
 * decodes to 3, while a non-numeric key makes the decode fail.
 */
@JsonClass(generateAdapter = true)
data class BookingDetailResponse(
    val arrival: TransportResponse?,
    @Json(name = "auth_token")
    override val authToken: String,
    override val bags: Int?,
    override val bid: Int,
    @Json(name = "booked_at")
    override val bookedAt: String?,
    @Json(name = "booking_token")
    override val bookingToken: String?,
    val brand: String?,
    @Json(name = "cancel_request")
    val cancelRequest: String?,
    @Json(name = "card_payment")
    val cardPayment: Float?,
    override val contact: ContactResponse?,
    override val created: Long?,
    @Json(name = "credits_payment")
    val creditsPayment: Float?,
    val currency: String?,
    val departure: TransportResponse?,
    @Json(name = "disabled_bags_in_mmb")
    override val disabledBagsInMmb: Boolean?,
    @Json(name = "display_status")
    override val displayStatus: String?,
    override val flights: List<FlightResponse>?,
    @Json(name = "flight_ids")
    val flightIds: List<String>?,
    val grade: GradeResponse?,
    @Json(name = "is_passthrough")
    override val isPassthrough: Boolean?,
    @Json(name = "original_currency")
    val originalCurrency: String?,
    @Json(name = "original_price")
    val originalPrice: String?,
    override val passengers: List<PassengerResponse>?,
    @Json(name = "passenger_ids")
    override val passengerIds: List<Int>?,
    override val price: Double?,
    val prices: List<String>?,
    @Json(name = "reservations_details")
    override val reservationDetails: Map<String, Map<Int, ReservationDetailsPassenger>>?,
    val sandbox: Int?,
    val segments: List<Int>?,
    override val status: String?,
    @Json(name = "transfer_ids")
    val transferIds: List<String>?,
    @Json(name = "additional_bookings")
    val additionalBookings: AdditionalBookingsResponse?,
    val assets: AssetsResponse?,
    @Json(name = "axa_insurance")
    val axaInsurance: List<AxaInsuranceResponse>?,
    @Json(name = "axa_us_insurance")
    val axaUsInsurance: List<AxaInsuranceResponse>?,
    val baggages: BaggagesResponse?,
    val blocked: Boolean?,
    val blockers: List<BlockerResponse>?,
    val checkin: CheckInResponse?,
    val config: ConfigResponse?,
    @Json(name = "document_options")
    val documentOptions: DocumentOptionsResponse?,
    @Json(name = "fare_type")
    val fareType: List<FareTypeResponse>?,
    @Json(name = "infants_conditions")
    val infantsConditions: InfantsConditionsResponse?,
    @Json(name = "insurance_price")
    val insurancePrice: InsurancePriceResponse?,
    @Json(name = "guarantee")
    val paidGuarantee: PaidGuaranteeResponse?,
    @Json(name = "pax_ata")
    val paxata: PaxataResponse?,
    @Json(name = "pending_flight_changes")
    val pendingFlightChanges: List<PendingFlightChangeResponse>?,
    @Json(name = "pending_refunds")
    val pendingRefunds: List<PendingRefundResponse>?,
    @Json(name = "refund_offers")
    val refundOffers: List<RefundOfferResponse>?,
    val transfers: List<TransferResponse>?
) : IBookingSummaryResponse

/*
 * Models the JSON body of a booking details reply for Moshi, which generates an adapter for each
 * class marked with JsonClass. Decoding runs top-down: the response wraps one BookingDetails, and
 * each of its sections (status banners, additional services, passengers, itinerary and refund
 * offers) is decoded into its own nested class.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.draviria.android.feature.itinerary.network.ItineraryResponse
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices.ServiceType
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices.ServicesData
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails.GuaranteeBanner
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails.UpsellBanners
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.Passenger
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingDetailsResponse(
    @Json(name = "booking_details") val bookingDetails: BookingDetails
) {
    /**
     * Only additionalServices is non-null, so a body without it fails to parse, while every other
     * section may be missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class BookingDetails(
        @Json(name = "status_banners") val statusBanners: List<StatusBanner>?,
        @Json(name = "additional_services") val additionalServices: AdditionalServices,
        @Json(name = "passenger_details") val passengerDetails: PassengerDetails?,
        @Json(name = "itinerary_details") val itineraryDetails: ItineraryDetails?,
        @Json(name = "refund_requests_offers") val refundRequestsOffers: List<RefundRequestOffer>?
    )

    @JsonClass(generateAdapter = true)
    data class StatusBanner(
        val actions: List<Action>?,
        @Json(name = "banner_id") val bannerId: String,
        val description: String,
        val title: String?,
        val type: String
    ) {
        /**
         * This is a different type from RefundRequestOffer.Action, and smartFaqId may be absent.
         */
        @JsonClass(generateAdapter = true)
        data class Action(
            val title: String,
            val url: String,
            @Json(name = "smart_faq_id") val smartFaqId: Int?
        )
    }

    /**
     * Both sorted lists are non-null, so they must be present even when empty, and they keep the
     * order of the JSON arrays.
     */
    @JsonClass(generateAdapter = true)
    data class AdditionalServices(
        @Json(name = "is_visible") val isVisible: Boolean,
        @Json(name = "services_data") val servicesData: ServicesData?,
        @Json(name = "sorted_non_prominent_services") val sortedNonProminentServices: List<ServiceType>,
        @Json(name = "sorted_prominent_services") val sortedProminentServices: List<ServiceType>
    )

    @JsonClass(generateAdapter = true)
    data class PassengerDetails(
        val passengers: List<Passenger>
    )

    /**
     * upsellBanners has no Json name, so it is read from the key spelled exactly upsellBanners,
     * not from a snake_case key.
     */
    @JsonClass(generateAdapter = true)
    data class ItineraryDetails(
        val itinerary: ItineraryResponse,
        @Json(name = "guarantee_banner") val guaranteeBanner: GuaranteeBanner?,
        val upsellBanners: UpsellBanners?
    )

    /**
     * requestedAt is likewise matched by its camelCase name, and it stays a raw String that is not
     * parsed into a date.
     */
    @JsonClass(generateAdapter = true)
    data class RefundRequestOffer(
        val action: Action,
        val status: String,
        val title: String,
        val requestedAt: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class Action(
            @Json(name = "redirect_url") val redirectUrl: String,
            @Json(name = "type") val type: String,
        )
    }
}

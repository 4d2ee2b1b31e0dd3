/*
 * Converts a booking details network response into the domain BookingDetails model by handing each
 * section to its own mapper. Additional services are always mapped; passenger, itinerary, refund
 * offer and status banner sections are mapped only when present in the response and otherwise stay
 * null.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.BookingDetails
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.BookingDetailsResponse
import kotlinx.collections.immutable.toImmutableList

class BookingDetailsResponseMapper(
    private val additionalServicesMapper: AdditionalServicesResponseMapper,
    private val passengerDetailsMapper: PassengerDetailsResponseMapper,
    private val itineraryDetailsMapper: ItineraryDetailsResponseMapper,
    private val refundRequestOfferMapper: RefundRequestOfferResponseMapper,
    private val statusBannersMapper: StatusBannersResponseMapper
) {

    /**
     * The refund offer mapper returns a plain List, so it is wrapped as an immutable list here,
     * while the status banner mapper already returns one.
     */
    fun from(response: BookingDetailsResponse): BookingDetails = BookingDetails(
        additionalServices = additionalServicesMapper.from(response.bookingDetails.additionalServices),
        passengerDetails = response.bookingDetails.passengerDetails?.let { passengerDetailsMapper.from(it) },
        itineraryDetails = response.bookingDetails.itineraryDetails?.let { itineraryDetailsMapper.from(it) },
        refundRequestsOffers = response.bookingDetails.refundRequestsOffers?.let { refundRequestOfferMapper.from(it).toImmutableList() },
        statusBanners = response.bookingDetails.statusBanners?.let { statusBannersMapper.from(it) }
    )
}

package com.draviria.android.feature.mmb.bookingdetails.api.domain.model

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.additionalservices.AdditionalServices
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.itinerarydetails.ItineraryDetails
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.PassengerDetails
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.refundrequestsoffers.RefundRequestOffer
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.statusbanners.StatusBanner
import kotlinx.collections.immutable.ImmutableList

/**
 * One booking's details: a section the answer left out stays null.
 */
data class BookingDetails(
    val additionalServices: AdditionalServices,
    val passengerDetails: PassengerDetails?,
    val itineraryDetails: ItineraryDetails?,
    val refundRequestsOffers: ImmutableList<RefundRequestOffer>?,
    val statusBanners: ImmutableList<StatusBanner>?,
)

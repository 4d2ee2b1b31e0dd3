/*
 * Builds the itinerary part of the booking model. The itinerary goes through the shared convert
 * extension, and the guarantee banner is derived from a raw state string plus an optional upsell
 * price. State strings that are not recognized are reported through Timber and mapped to Unknown,
 * so mapping continues instead of throwing.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper

import com.draviria.android.feature.currency.api.Price
import com.draviria.android.feature.itinerary.network.convert
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.itinerarydetails.GuaranteeBanner
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.itinerarydetails.ItineraryDetails
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.BookingDetailsResponse
import timber.log.Timber

class ItineraryDetailsResponseMapper {

    fun from(response: BookingDetailsResponse.ItineraryDetails) = ItineraryDetails(
        itinerary = response.itinerary.convert(),
        guaranteeBanner = mapGuaranteeBanner(response)
    )

    /**
     * The price is null whenever the banner or its upsellPrice is absent, whatever the state is.
     */
    private fun mapGuaranteeBanner(details: BookingDetailsResponse.ItineraryDetails) = GuaranteeBanner(
        state = when (details.guaranteeBanner?.state) {
            // A missing banner and a missing state are both treated as None; for example, a
            // response with no guaranteeBanner yields State.None and a null price.
            null,
            "none" -> GuaranteeBanner.State.None
            "included" -> GuaranteeBanner.State.Included
            "upsell" -> GuaranteeBanner.State.Upsell
            "transfer_protection" -> GuaranteeBanner.State.TransferProtection
            "not_included" -> GuaranteeBanner.State.NotIncluded
            "legacy_included" -> GuaranteeBanner.State.LegacyIncluded
            else -> {
                Timber.wtf(IllegalStateException("Unexpected GuaranteeBanner.state: ${details.guaranteeBanner?.state}"))
                GuaranteeBanner.State.Unknown
            }
        },
        price = details.guaranteeBanner?.upsellPrice?.let(Price::from)
    )
}

/*
 * Builds an AirHelpPlus from the response's airHelpPlus section, using only its first offer.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse
import com.draviria.android.treasury.model.logic.Price

class AirHelpPlusFactory {

    fun from(response: AncillaryOffersResponse): AirHelpPlus? {

        // Yields null when the section is missing, has no offers, or its first offer is not valid;
        // later offers are ignored, and a null loyalty option becomes an empty string.
        return response.airHelpPlus?.takeIf { raw ->
            raw.offers.isNotEmpty() && raw.offers.first().isValid
        }?.let { raw ->
            AirHelpPlus(
                loyaltyOption = raw.offers.first().loyaltyOption ?: "",
                isAvailable = true,
                price = Price.from(raw.offers.first().price)
            )
        }
    }
}

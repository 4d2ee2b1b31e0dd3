/*
 * Turns the response's blueRibbonBags offers into one BlueRibbonBags, with one bag per valid
 * offer.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse
import com.draviria.android.treasury.model.logic.Price

class BlueRibbonBagsFactory {

    fun from(response: AncillaryOffersResponse): BlueRibbonBags? {
        // Null only when the section is missing or has no offers; if every offer is invalid, the
        // result has no segments and is not available.
        return response.blueRibbonBags
            ?.takeIf { it.offers.isNotEmpty() }
            ?.run {
                BlueRibbonBags(
                    offers.mapNotNull { raw ->
                        raw.takeIf { it.isValid }?.let {
                            // Each valid offer must carry a passengerIndex, since a null one
                            // throws here; a missing loyalty option becomes an empty string.
                            BlueRibbonBags.BlueRibbonBag(
                                passengerPosition = it.passengerIndex!!,
                                price = Price.from(it.price),
                                loyaltyOption = it.loyaltyOption ?: ""
                            )
                        }
                    }
                )
            }
    }
}

/*
 * Builds InsuranceOffers with one option per InsuranceType, priced from three amounts that are
 * either passed in directly or read from a flight check response.
 */
package com.draviria.android.insurance.model.logic

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.treasury.model.logic.Money
import com.draviria.android.treasury.model.logic.Price

class InsuranceOffersFactory {

    fun from(checkFlight: CheckFlightsResponse): InsuranceOffers {
        val skyGuarantee = 0.0
        // A missing insurancePrice or a missing amount becomes 0.0.
        val skySilver = checkFlight.insurancePrice?.travelBasic ?: 0.0
        val skyGold = checkFlight.insurancePrice?.travelPlus ?: 0.0
        return from(skyGuarantee, skySilver, skyGold)
    }

    fun from(
        skyGuarantee: Double,
        skySilver: Double,
        skyGold: Double
    ): InsuranceOffers {
        // Options follow the enum declaration order, so (0.0, 12.5, 20.0) gives TRAVEL_PLUS 20.0,
        // TRAVEL_BASIC 12.5, NONE 0.0 and NOT_SELECTED 0.0. Because the when is exhaustive, a new
        // constant needs a branch here.
        val options = InsuranceType.values().map { type ->
            val price = when (type) {
                InsuranceType.TRAVEL_PLUS -> Price.from(Money.from(skyGold))
                InsuranceType.TRAVEL_BASIC -> Price.from(Money.from(skySilver))
                InsuranceType.NONE, InsuranceType.NOT_SELECTED -> Price.from(Money.from(skyGuarantee))
            }

            InsuranceOffers.Option(type, price)
        }

        return InsuranceOffers(options)
    }
}

/*
 * Describes one booking provider with its code, name, price and optional booking token and URL. A
 * provider counts as Kiwi when its code equals KIWI ignoring case, and kiwi() builds such a
 * provider.
 */
package com.draviria.android.feature.travelitinerary.domain

import com.draviria.android.shared.money.domain.Money
import java.io.Serializable

data class TravelProvider(
    val code: String,
    val name: String,
    val price: Money,
    val bookingToken: String? = null,
    val bookingUrl: String? = null
) : Serializable {

    val isKiwi
        get() = code.isKiwi()

    /**
     * Separate from isKiwi: the code KIWI-AIRLINE does not satisfy isKiwi.
     */
    val isKiwiAirline
        get() = code.equals("KIWI-AIRLINE", ignoreCase = true)

    companion object {
        fun String.isKiwi() = equals("KIWI", ignoreCase = true)

        fun kiwi(price: Money = Money.Zero, bookingToken: String? = null) =
            TravelProvider(code = "KIWI", name = "Kiwi.com", price = price, bookingToken = bookingToken)
    }
}

/*
 * Serializable typed navigation destinations for price alerts: a list screen and a detail screen
 * whose argument is the entire alert.
 */
package com.draviria.android.feature.search.pricealert.impl.navigation

import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object Destinations {
    @Serializable
    object PriceAlertsList : Destination

    @Serializable
    data class PriceAlertDetail(val priceAlert: PriceAlert) : Destination {
        /**
         * Nested serializable payload that carries only an id string.
         */
        @Serializable
        data class DeleteResult(val id: String)
    }
}

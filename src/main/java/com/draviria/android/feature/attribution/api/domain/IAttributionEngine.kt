package com.draviria.android.feature.attribution.api.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Each StateFlow always holds a value, so callers can read .value for the current parameters
 * without suspending.
 */
interface IAttributionEngine {

    val deviceMarket: String?

    val generalAffilParameters: StateFlow<AffilParameters>

    val marketingParameters: StateFlow<MarketingParameters>

    /**
     * Kept apart from generalAffilParameters and set through commitBookingAffilParameters.
     */
    val bookingAffilParameters: StateFlow<AffilParameters>

    /**
     * Sets value of general affil parameters.
     * To set booking affil parameters, call commitBookingAffilParameters
     */
    fun commitGeneralAffilParameters(affilParameters: AffilParameters)

    /**
     * Sets value of marketing parameters.
     */
    fun commitMarketingParameters(marketingParameters: MarketingParameters)

    /**
     * Sets value of the booking affil parameters.
     */
    fun commitBookingAffilParameters(bookingAffilParameters: AffilParameters)
}

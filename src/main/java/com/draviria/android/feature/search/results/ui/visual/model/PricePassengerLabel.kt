/*
 * The price label shows either a per-passenger price or a passenger count.
 */
package com.draviria.android.feature.search.results.ui.visual.model

import com.draviria.android.shared.money.domain.Money

sealed interface PricePassengerLabel {
	
	data class Price(val pricePerPassenger: Money) : PricePassengerLabel
	data class Passengers(val count: Int) : PricePassengerLabel
}

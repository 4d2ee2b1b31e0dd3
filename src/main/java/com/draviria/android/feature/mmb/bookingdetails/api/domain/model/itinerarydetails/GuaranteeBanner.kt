package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.itinerarydetails

import com.draviria.android.feature.currency.api.Price

/**
 * The guarantee the booking has or is offered; [price] is the upsell's, when there is one.
 */
data class GuaranteeBanner(
    val state: State,
    val price: Price?,
) {
    enum class State {
        None,
        Included,
        Upsell,
        TransferProtection,
        NotIncluded,
        LegacyIncluded,
        Unknown,
    }
}

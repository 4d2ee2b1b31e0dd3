/*
 * Holds an AirHelpPlus offer's loyalty option, availability and price, tagged with the
 * AIR_HELP_PLUS type.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.treasury.model.logic.Price

data class AirHelpPlus(
    val loyaltyOption: String,
    val isAvailable: Boolean,
    override val price: Price
) : BookingAncillary(Type.AIR_HELP_PLUS)

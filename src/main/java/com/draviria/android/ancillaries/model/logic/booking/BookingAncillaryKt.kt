@file:JvmName("BookingAncillaryKt")

package com.draviria.android.ancillaries.model.logic.booking

/**
 * Check if there are any available booking ancillaries
 */
val List<BookingAncillary>.areAncillariesAvailable: Boolean get() = size > 0

/**
 * Get air help plus
 */
val List<BookingAncillary>.airHelpPlus: AirHelpPlus?
    get() = firstOrNull { it.type == BookingAncillary.Type.AIR_HELP_PLUS } as AirHelpPlus?

/**
 * Get blue ribbon bags
 */
val List<BookingAncillary>.blueRibbon: BlueRibbonBags?
    get() = firstOrNull { it.type == BookingAncillary.Type.BLUE_RIBBON } as BlueRibbonBags?

/**
 * Returns whether air help plus is available
 */
fun List<BookingAncillary>.isAirHelpPlusAvailable(): Boolean = airHelpPlus?.isAvailable == true

/**
 * Returns whether blue ribbon bags are available
 */
fun List<BookingAncillary>.isBlueRibbonAvailable(): Boolean = blueRibbon?.isAvailable == true

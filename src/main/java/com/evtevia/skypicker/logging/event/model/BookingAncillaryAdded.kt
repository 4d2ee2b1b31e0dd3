/*
 * Immutable log event for an added ancillary, recording its Type, index, Double price and
 * passenger count. The fare type, service package, customer tier and the two compass-point values
 * are nullable, so callers may leave any of them out.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.SelectedFareType
import com.evtevia.skypicker.logging.event.model.enums.SelectedServicePackage
import com.evtevia.skypicker.logging.event.model.enums.Type

class BookingAncillaryAdded(
    val type: Type,
    val index: Int,
    val price: Double,
    val passengers: Int,
    val selectedFareType: SelectedFareType?,
    val selectedServicePackage: SelectedServicePackage?,
    val customerTier: Int?,
    val compassPointsAmount: Int?,
    val compassPointsEarned: Int?
) : BaseLogEvent()

/*
 * Converts each UI pending-payment category into the matching category of the logging event model,
 * so a payment shown on screen can be reported. Most values map to a value of the same name, a few
 * are renamed, and UNKNOWN has no counterpart. For UNKNOWN the function logs an error and returns
 * null, so callers must handle a missing category.
 */
package com.draviria.android.managemybooking.extension

import com.draviria.android.managemybooking.model.ui.PendingPaymentVisual
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.PendingPaymentCategory
import timber.log.Timber

/**
 * The when lists every enum value and has no else branch, so adding a Category value breaks
 * compilation until a branch is added here.
 */
fun PendingPaymentVisual.Category.toPendingPaymentCategory(): PendingPaymentCategory? = when (this) {
    PendingPaymentVisual.Category.EXTRAS_BAGS -> PendingPaymentCategory.EXTRAS_BAGS
    PendingPaymentVisual.Category.EXTRAS_CHANGE_FLIGHT -> PendingPaymentCategory.EXTRAS_CHANGE_FLIGHT
    PendingPaymentVisual.Category.EXTRAS_OTHER -> PendingPaymentCategory.EXTRAS_OTHER
    PendingPaymentVisual.Category.EXTRAS_PASSENGER_DETAILS_CHANGE -> PendingPaymentCategory.EXTRAS_PASSENGER_DETAILS_CHANGE
    PendingPaymentVisual.Category.BOOKING_RESTORE -> PendingPaymentCategory.BOOKING_RESTORE
    PendingPaymentVisual.Category.BAGS -> PendingPaymentCategory.BAGS
    PendingPaymentVisual.Category.FLIGHTS -> PendingPaymentCategory.FLIGHTS
    PendingPaymentVisual.Category.PASSENGER_DETAILS_CHANGE -> PendingPaymentCategory.PASSENGER_DETAILS_CHANGE
    PendingPaymentVisual.Category.PRICE_CHANGE -> PendingPaymentCategory.PRICE_CHANGE
    PendingPaymentVisual.Category.SPECIAL_ASSISTANCE -> PendingPaymentCategory.SPECIAL_ASSISTANCE
    PendingPaymentVisual.Category.UPDATE_INSURANCES -> PendingPaymentCategory.UPDATE_INSURANCES
    PendingPaymentVisual.Category.SERVICE_BAGGAGE -> PendingPaymentCategory.SERVICE_BAGGAGE
    PendingPaymentVisual.Category.SERVICE_INFANT -> PendingPaymentCategory.SERVICE_INFANT
    // Some names differ from here on. For example, SERVICE_MEALS_ON_BOARD becomes MEALS_ON_BOARD
    // and SERVICE_PETS becomes PET_PASSENGERS, so a lookup by matching name would fail for these.
    PendingPaymentVisual.Category.SERVICE_MEALS_ON_BOARD -> PendingPaymentCategory.MEALS_ON_BOARD
    PendingPaymentVisual.Category.SERVICE_MUSICAL_EQUIPMENT -> PendingPaymentCategory.MUSICAL_EQUIPMENT
    PendingPaymentVisual.Category.SERVICE_OTHER -> PendingPaymentCategory.SERVICE_OTHER
    PendingPaymentVisual.Category.SERVICE_PETS -> PendingPaymentCategory.PET_PASSENGERS
    PendingPaymentVisual.Category.SERVICE_PRIORITY_BOARDING -> PendingPaymentCategory.SERVICE_PRIORITY_BOARDING
    PendingPaymentVisual.Category.SERVICE_SEATING -> PendingPaymentCategory.SEAT_SELECTION
    // SPECIAL_ASSISTANCE and SERVICE_SPECIAL_ASSISTANCE both map to the same logging value, so the
    // mapping cannot be reversed uniquely.
    PendingPaymentVisual.Category.SERVICE_SPECIAL_ASSISTANCE -> PendingPaymentCategory.SPECIAL_ASSISTANCE
    PendingPaymentVisual.Category.SERVICE_SPORTS_EQUIPMENT -> PendingPaymentCategory.SPORTS_EQUIPMENT
    // also runs the error log as a side effect and still yields null as the result.
    PendingPaymentVisual.Category.UNKNOWN -> null.also {
        Timber.e("getPendingPaymentCategoryString(): %s has no string mapped to it", name)
    }
}

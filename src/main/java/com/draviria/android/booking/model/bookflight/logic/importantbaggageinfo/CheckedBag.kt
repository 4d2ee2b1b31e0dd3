/*
 * An ImportantBag fixed to CHECKED_BAG, NOT_AVAILABLE unless another availability is passed.
 */
package com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo

class CheckedBag(availability: Availability = Availability.NOT_AVAILABLE) :
    ImportantBag(Type.CHECKED_BAG, availability)

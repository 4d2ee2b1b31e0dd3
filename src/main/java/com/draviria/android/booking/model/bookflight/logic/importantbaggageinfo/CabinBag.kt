/*
 * An ImportantBag fixed to CABIN_BAG, NOT_AVAILABLE unless another availability is passed.
 */
package com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo

class CabinBag(availability: Availability = Availability.NOT_AVAILABLE) : ImportantBag(Type.CABIN_BAG, availability)

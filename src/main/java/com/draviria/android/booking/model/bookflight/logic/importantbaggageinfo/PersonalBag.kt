/*
 * An ImportantBag fixed to PERSONAL_ITEM, NOT_AVAILABLE unless another availability is passed.
 */
package com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo

class PersonalBag(availability: Availability = Availability.NOT_AVAILABLE) : ImportantBag(Type.PERSONAL_ITEM, availability)

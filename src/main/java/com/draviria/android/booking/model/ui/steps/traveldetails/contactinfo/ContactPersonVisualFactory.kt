/*
 * Builds a contact-person entry from a passenger by pairing its id with its full display name
 * wrapped as an observable field.
 */
package com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.ui.base.PassengerVisualFactory
import com.draviria.android.core.helper.ResourcesHelper
import com.evtevia.skypicker.extension.toObservable

class ContactPersonVisualFactory(resources: ResourcesHelper) : PassengerVisualFactory(resources) {
    fun from(passenger: Passenger) = ContactPersonVisual(
        passenger.id,
        passenger.displayFullName.toObservable()
    )
}

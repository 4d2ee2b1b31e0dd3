/*
 * Maps domestic and international passport types to tracking trips; any other type yields null, so
 * the result is a nullable Trip.
 */
package com.draviria.android.managemybooking.extension

import com.draviria.android.managemybooking.model.PassportType
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking

fun PassportType.Type.toTrip() = when (this) {
    PassportType.Type.DOMESTIC -> ManageMyBooking.Trip.DOMESTIC
    PassportType.Type.INTERNATIONAL -> ManageMyBooking.Trip.INTERNATIONAL
    else -> null
}

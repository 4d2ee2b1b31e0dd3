/*
 * Builds a passenger's display name. It falls back to a numbered traveler header when no name is
 * set, and adds a localized title in front for adults who have a name. Name parts are trimmed, and
 * null parts become empty before joining.
 */
package com.draviria.android.booking.model.ui.base

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.mobile.util.extension.trimSpaces
import com.skypicker.main.R

open class PassengerVisualFactory(protected val resources: ResourcesHelper) {

    val Passenger.displayFullName: String
        get() {
            // The middle name is only included when the first name or the surname is empty.
            var fullName: String = if (isFullNameEmpty()) {
                // position is zero-based, so the passenger at position 0 is shown as traveler 1.
                String.format(resources.getString(R.string.mobile_booking_traveler_header), position + 1)
            } else if (displayName.isNotEmpty() && displaySurname.isNotEmpty()) {
                (displayName + " " + displaySurname).trimSpaces()
            } else {
                (displayName + " " + displayMiddleName + " " + displaySurname).trimSpaces()
            }

            // Infants never get a title prefix, and titles other than "mr" or "ms" add nothing.
            if (!isFullNameEmpty() && !isInfant()) {
                if (!title.isNullOrEmpty()) {
                    var prefix = ""
                    prefix += when (title) {
                        "mr" -> resources.getString(R.string.booking_passenger_title_options_mr) + " "
                        "ms" -> resources.getString(R.string.booking_passenger_title_options_ms) + " "
                        else -> ""
                    }
                    fullName = prefix + fullName
                }
            }

            return fullName
        }

    private val Passenger.displayName: String
        get() = name?.trimSpaces() ?: ""

    private val Passenger.displayMiddleName: String
        get() = middleName?.trimSpaces() ?: ""

    private val Passenger.displaySurname: String
        get() = surname?.trimSpaces() ?: ""
}

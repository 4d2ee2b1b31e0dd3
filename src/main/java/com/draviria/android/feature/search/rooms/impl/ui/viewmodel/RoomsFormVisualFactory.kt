/*
 * Maps a rooms form state into display strings for the form: the city name, or an empty string
 * when it is null, the adult and child counts as decimal text, and the check-in and check-out
 * dates converted to Joda local dates and formatted with the shared Itinerary date style.
 */
package com.draviria.android.feature.search.rooms.impl.ui.viewmodel

import android.annotation.SuppressLint

import com.draviria.android.feature.search.rooms.impl.extensions.toJodaLocalDate
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized

internal class RoomsFormVisualFactory {

    @SuppressLint("DeprecatedFeatureDetector")
    fun create(roomsFormState: RoomsFormViewModel.RoomsFormState): RoomsFormViewModel.Visual {
        val cityVisual = roomsFormState.city.name.orEmpty()
        val dateFormatStyle = DateStyle.Itinerary

        return RoomsFormViewModel.Visual(
            stayLocation = cityVisual,
            adultCount = roomsFormState.guests.countAdults.toString(),
            childCount = roomsFormState.guests.children.size.toString(),
            checkIn = roomsFormState.checkInDate.toJodaLocalDate().formatLocalized(dateFormatStyle),
            checkOut = roomsFormState.checkOutDate.toJodaLocalDate().formatLocalized(dateFormatStyle)
        )
    }
}

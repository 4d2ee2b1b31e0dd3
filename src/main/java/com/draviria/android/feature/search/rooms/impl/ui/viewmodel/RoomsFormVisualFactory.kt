package com.draviria.android.feature.search.rooms.impl.ui.viewmodel

import android.annotation.SuppressLint

import com.draviria.android.feature.search.rooms.impl.extensions.toJodaLocalDate
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized

internal class RoomsFormVisualFactory {

    @SuppressLint("DeprecatedFeatureDetector")
    fun create(roomsFormState: RoomsFormViewModel.RoomsFormState): RoomsFormViewModel.Visual {
        // A missing city name is shown as an empty string.
        val cityVisual = roomsFormState.city.name.orEmpty()
        val dateFormatStyle = DateStyle.Itinerary

        return RoomsFormViewModel.Visual(
            city = cityVisual,
            countAdults = roomsFormState.guests.countAdults.toString(),
            countChildren = roomsFormState.guests.children.size.toString(),
            checkIn = toJodaLocalDate(roomsFormState.checkInDate).formatLocalized(dateFormatStyle),
            checkOut = toJodaLocalDate(roomsFormState.checkOutDate).formatLocalized(dateFormatStyle)
        )
    }
}

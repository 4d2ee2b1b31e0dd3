/*
 * Turns a RoomsSearchParams into display strings held in ObservableFields, so data-bound views
 * update when a field is set. newInstance is the only way to build one: a missing city name
 * becomes empty, guest counts become decimal text, and both dates are formatted by UnitsHelper as
 * short dates.
 */
package com.draviria.android.search.rooms.viewmodel

import androidx.databinding.ObservableField
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.core.helper.UnitsHelper.TimeOutput.DATE
import com.draviria.android.core.helper.UnitsHelper.TimeStyle.SHORT
import com.draviria.mobile.util.model.JsonObject

class SearchRoomsVisual private constructor(
    stayLocation: String = "",
    adultCount: String = "",
    childCount: String = "",
    checkIn: String = "",
    checkOut: String = ""
) : JsonObject() {
    val stayLocation = ObservableField(stayLocation)
    val adultCount = ObservableField(adultCount)
    val childCount = ObservableField(childCount)
    val checkIn = ObservableField(checkIn)
    val checkOut = ObservableField(checkOut)

    companion object {
        // Example: two adults and one child entry give adultCount "2" and childCount "1".
        fun newInstance(unitsHelper: UnitsHelper, roomsSearchParams: RoomsSearchParams) = SearchRoomsVisual(
            roomsSearchParams.city.name ?: "",
            roomsSearchParams.guests.countAdults.toString(),
            roomsSearchParams.guests.children.size.toString(),
            unitsHelper.formatTime(roomsSearchParams.checkInDate, DATE, SHORT),
            unitsHelper.formatTime(roomsSearchParams.checkOutDate, DATE, SHORT)
        )
    }
}

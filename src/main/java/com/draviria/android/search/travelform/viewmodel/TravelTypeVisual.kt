/*
 * Names the four travel types the picker offers, each pairing a label string resource with an icon
 * string resource.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.annotation.StringRes

import com.skypicker.main.R

/**
 * Both param and field carry the annotation, so lint checks each id as a string resource whether
 * it is passed to the constructor or read from the property.
 */
enum class TravelTypeVisual constructor(@param:StringRes @field:StringRes
                                        val labelResId: Int, @param:StringRes @field:StringRes
                                        val iconResId: Int) {
    ONE_WAY_TRAVEL(R.string.mobile_search_travel_picker_type_of_travel_oneway,
                   R.string.ic_flight_direct),
    RETURN_TRAVEL(R.string.mobile_search_travel_picker_type_of_travel_return,
                  R.string.ic_flight_return),
    MULTICITY_TRAVEL(R.string.mobile_search_travel_picker_type_of_travel_multicity,
                     R.string.ic_flight_multicity),
    NOMAD_TRAVEL(R.string.mobile_search_travel_picker_type_of_travel_nomad,
                 R.string.ic_flight_nomad)
}

/*
 * Lists the search modes with their string values and translates between the travel form's visual
 * travel types, these modes and the logging TripType, one to one by name.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.search.travelform.viewmodel.TravelTypeVisual
import com.evtevia.skypicker.logging.event.model.enums.TripType

enum class SearchType(val value: String) {
    ONE_WAY("oneway"),
    RETURN("return"),
    MULTICITY("multicity"),
    NOMAD("nomad");

    companion object {

        /**
         * The when is exhaustive over TravelTypeVisual, so adding a visual type without a branch
         * here fails to compile.
         */
        fun valueOf(travelTypeVisual: TravelTypeVisual): SearchType {
            return when(travelTypeVisual) {
                TravelTypeVisual.ONE_WAY_TRAVEL -> ONE_WAY
                TravelTypeVisual.RETURN_TRAVEL -> RETURN
                TravelTypeVisual.MULTICITY_TRAVEL -> MULTICITY
                TravelTypeVisual.NOMAD_TRAVEL -> NOMAD
            }
        }

        fun getTripType(searchTypeFromSearchParams: SearchType) : TripType {
            return when (searchTypeFromSearchParams) {
                ONE_WAY -> TripType.ONE_WAY
                RETURN -> TripType.RETURN
                MULTICITY -> TripType.MULTICITY
                NOMAD -> TripType.NOMAD
                else ->  TripType.ONE_WAY
            }
        }
    }
}

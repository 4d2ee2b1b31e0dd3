/*
 * Models what the place picker hands back. It is either a bare list of Ids, or a Full result that
 * repeats the picker's mode, type and optional sector index alongside the chosen Selection.
 */
package com.draviria.android.feature.search.placepicker.api

import com.draviria.android.feature.search.travelparams.api.Place
import java.io.Serializable

sealed interface PlacePickerResult : Serializable {

    data class Ids(
        val ids: List<String>,
    ) : PlacePickerResult

    sealed interface Selection : Serializable {

        data object Anywhere : Selection

        data class Places(
            val places: List<Place>,
        ) : Selection
    }

    data class Full(
        val mode: IPlacePickerNavContracts.Mode,
        val sectorIndex: Int?,
        val selection: Selection,
        val type: IPlacePickerNavContracts.Type,
    ) : PlacePickerResult
}

/*
 * Declares how other features open the place picker, either from a trip type, the places already
 * chosen and a tracking source, or from a full Arguments bundle. Both calls return a picker
 * fragment. getRequestKey turns a Source into the key string for that picker's result.
 */
package com.draviria.android.feature.search.placepicker.api

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import java.util.EnumSet

interface IPlacePickerNavContracts {

    fun createPlacePicker(
        type: Type,
        selectedPlaces: List<Place>,
        source: Source,
    ): PickerBaseFragment<*>

    fun createPlacePicker(arguments: Arguments): PickerBaseFragment<*>

    fun getRequestKey(source: Source): String

    enum class Type {

        ONE_WAY,
        RETURN,
        MULTI_CITY,
        NOMAD,
        HOME_LOCATION
    }

    enum class Mode {

        FROM,
        AT,
        TO
    }

    object SupportedTypes {

        /**
         * Every PlaceType except ANYWHERE. PLUS_ANYWHERE below is the same set with ANYWHERE added
         * back.
         */
        val DEFAULT: EnumSet<PlaceType> = EnumSet.complementOf(EnumSet.of(PlaceType.ANYWHERE))
        val PLUS_ANYWHERE: EnumSet<PlaceType> = EnumSet.allOf(PlaceType::class.java)
        /**
         * Limits the picker to airports, bus and train stations, cities and the current location.
         */
        val STATIONS_CITIES: EnumSet<PlaceType> = EnumSet.of(
            PlaceType.AIRPORT,
            PlaceType.BUS_STATION,
            PlaceType.TRAIN_STATION,
            PlaceType.CITY,
            PlaceType.YOUR_LOCATION,
        )
    }

    /**
     * selectedPlaces, excludedPlaces and departurePlace use the travelparams Place model, not the
     * places-domain Place taken by the first createPlacePicker overload. sectorIndex stays null
     * unless given.
     */
    data class Arguments(
        val type: Type,
        val mode: Mode,
        val isMultiSelection: Boolean = true,
        val supportedTypes: Set<PlaceType>,
        val selectedPlaces: List<com.draviria.android.feature.search.travelparams.api.Place>,
        val excludedPlaces: List<com.draviria.android.feature.search.travelparams.api.Place>,
        val departurePlace: com.draviria.android.feature.search.travelparams.api.Place?,
        val source: Source,
        val sectorIndex: Int? = null,
    )
}

/*
 * Builds PlacePickerFragment instances for the place-picker navigation contract. The short
 * createPlacePicker overload fills fixed defaults: FROM mode, multi-selection, stations and
 * cities, no excluded places, and no departure or sector. It converts core places into
 * travel-params places before delegating to the Arguments overload.
 */
package com.draviria.android.feature.search.placepicker.impl.navigation

import com.draviria.android.feature.places.api.domain.model.Place as PlaceCore
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerFragment
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment

internal class PlacePickerNavContracts : IPlacePickerNavContracts {

    /**
     * Delegates to PlacePickerFragment so that the request key for a given source is derived in
     * one place.
     */
    override fun getRequestKey(source: Source): String {
        return PlacePickerFragment.getRequestKey(source)
    }

    override fun createPlacePicker(
        type: IPlacePickerNavContracts.Type,
        selectedPlaces: List<PlaceCore>,
        source: Source
    ): PickerBaseFragment<*> {
        // Only type, the selected places and source come from the caller; excludedPlaces stays
        // empty, and departurePlace and sectorIndex stay null.
        return createPlacePicker(
            arguments = IPlacePickerNavContracts.Arguments(
                type = type,
                mode = IPlacePickerNavContracts.Mode.FROM,
                isMultiSelection = true,
                supportedTypes = IPlacePickerNavContracts.SupportedTypes.STATIONS_CITIES,
                selectedPlaces = selectedPlaces.map { it.asPlace() },
                excludedPlaces = emptyList(),
                departurePlace = null,
                source = source,
                sectorIndex = null
            )
        )
    }

    override fun createPlacePicker(
        arguments: IPlacePickerNavContracts.Arguments
    ): PickerBaseFragment<*> {
        return PlacePickerFragment.newInstance(arguments)
    }

    /**
     * Copies id, legacyId and name, maps location to position, and converts the type through
     * PlaceType.fromCore. city is null whenever cityOrNull is null.
     */
    private fun PlaceCore.asPlace() = Place(
        id = id,
        legacyId = legacyId,
        name = name,
        type = PlaceType.fromCore(type),
        position = location,
        city = cityOrNull?.let {
            Place.City(it.id, it.legacyId, it.name)
        }
    )
}

/*
 * Turns PlacePicker domain models into IPlacePickerVisual.Place rows for the picker list. create
 * picks a current-location row or a default row by source. It builds the title from the place type
 * and parent, the description from source, type and distance, and the icon from the type.
 * createWithChildren wraps create: it asks a PlaceSelector for each place's selection state and
 * expands children only for the first item. Add and remove affordances appear only in
 * multi-selection mode, depending on whether the place is already selected.
 */
package com.draviria.android.feature.search.placepicker.impl.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.feature.search.placepicker.impl.domain.model.CityParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.DefaultParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSource
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationDetail
import com.draviria.android.feature.search.placepicker.impl.ui.utils.PlaceSelector
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.units.length.Length
import com.draviria.android.shared.units.length.LengthFormatter
import com.draviria.android.shared.utils.StringValue
import kiwi.orbit.compose.icons.R as ComposeIconsR

internal class PlacePickerItemVisualFactory(
    private val lengthFormatter: LengthFormatter
) {

    companion object

    fun create(
        place: PlacePicker,
        isNested: Boolean = false,
        isMultiSelection: Boolean = false,
        isSelected: Boolean = false
    ): IPlacePickerVisual.Place {
        // Current-location rows get no description, icon or nesting flag; every other source, home
        // location included, becomes a DefaultPlace.
        return when (place.source) {
            PlacePickerSource.CURRENT_LOCATION -> {
                IPlacePickerVisual.CurrentLocation(
                    place = place,
                    isAddable = isAddable(isMultiSelection, isSelected),
                    isRemovable = isRemovable(isMultiSelection, isSelected),
                    title = getTitle(place)
                )
            }
            else -> {
                IPlacePickerVisual.DefaultPlace(
                    place = place,
                    isAddable = isAddable(isMultiSelection, isSelected),
                    isRemovable = isRemovable(isMultiSelection, isSelected),
                    title = getTitle(place),
                    description = getDescription(place, isNested),
                    icon = getIcon(place),
                    isNested = isNested
                )
            }
        }
    }

    fun createWithChildren(
        place: PlacePicker,
        selector: PlaceSelector,
        isFirstItem: Boolean,
        isMultiSelection: Boolean
    ): List<IPlacePickerVisual.Place> {
        // The parent always comes first and is never nested, and children follow only for the
        // first item: a first item with two children gives three rows, while any later item gives
        // one.
        val parent = create(place, isNested = false, isMultiSelection, selector.isSelected(place.id))
        val children =
            if (isFirstItem) {
                place.children.map { child ->
                    create(child, isNested = true, isMultiSelection, selector.isSelected(child.id))
                }
            } else {
                emptyList()
            }
        return listOf(parent) + children
    }

    private fun getTitle(placeInfo: PlacePicker): String {
        return with(placeInfo.detail) {
            // Train and bus stations show their bare name; types outside the listed ones add the
            // parent suffix from getParentTitle.
            when (placeInfo.type) {
                // An airport shows the code before the name, as in "ABC, Name", only when its
                // detail is a StationDetail; otherwise it shows just the name.
                PlaceType.AIRPORT -> if (this is StationDetail) "$code, $name" else "$name"
                PlaceType.TRAIN_STATION,
                PlaceType.BUS_STATION -> name
                else -> "$name${getParentTitle(placeInfo.parent)}"
            }
        }
    }

    private fun getParentTitle(placeParent: PlacePickerParent): String {
        return when (placeParent) {
            is CityParent -> {
                when {
                    // A non-empty subdivision name is preferred; otherwise the country name is
                    // appended.
                    placeParent.subdivisionName.isNotEmpty() -> ", ${placeParent.subdivisionName}"
                    else -> ", ${placeParent.countryName}"
                }
            }
            is DefaultParent -> {
                // A default parent with an empty name adds nothing, so the title stays the bare
                // place name; unlisted parent kinds also add nothing.
                if (placeParent.name.isNotEmpty()) ", ${placeParent.name}" else ""
            }
            else -> ""
        }
    }

    private fun getDescription(place: PlacePicker, isNested: Boolean): StringValue {
        // Only home-location and default sources get text; other sources give an empty literal.
        return when (place.source) {
            PlacePickerSource.HOME_LOCATION -> {
                StringValue.SimpleString(R.string.mobile_search_place_picker_home_location)
            }
            PlacePickerSource.DEFAULT -> {
                with(place) {
                    when (type) {
                        PlaceType.AIRPORT,
                        PlaceType.TRAIN_STATION,
                        PlaceType.BUS_STATION -> {
                            // Nested stations describe their distance from the city centre;
                            // top-level stations and cities use the plain distance string.
                            getDistanceDescription(place.detail.distance, getStationDistanceText(isNested))
                        }
                        PlaceType.CITY -> {
                            getDistanceDescription(place.detail.distance, R.string.mobile_search_place_picker_text_distance)
                        }
                        else -> {
                            StringValue.LiteralString("")
                        }
                    }
                }
            }
            else -> {
                StringValue.LiteralString("")
            }
        }
    }

    @StringRes
    private fun getStationDistanceText(isNested: Boolean): Int {
        return if (isNested) {
            R.string.mobile_search_place_picker_text_distance_city_centre
        } else {
            R.string.mobile_search_place_picker_text_distance
        }
    }

    private fun getDistanceDescription(distance: Int, @StringRes message: Int): StringValue {
        // A distance of zero or below gives an empty literal instead of a formatted value.
        if (distance <= 0) {
            return StringValue.LiteralString("")
        }
        // The distance is read as metres, so 1500 becomes Length.meters(1500). It is formatted
        // with units and passed as the single parameter of the chosen string resource.
        val formattedDistance = lengthFormatter.formatWithUnits(Length.meters(distance), LengthFormatter.Unit.Distance)
        return StringValue.ParameterizedString(message, formattedDistance)
    }

    @DrawableRes
    private fun getIcon(place: PlacePicker): Int {
        // Region-like types and any unlisted type share the trip icon; cities, airports and the
        // two station kinds each get their own.
        return when (place.type) {
            PlaceType.SUBDIVISION,
            PlaceType.COUNTRY,
            PlaceType.CONTINENT,
            PlaceType.TERRITORY,
            PlaceType.REGION -> {
                ComposeIconsR.drawable.ic_orbit_trip
            }
            PlaceType.CITY -> {
                ComposeIconsR.drawable.ic_orbit_city
            }
            PlaceType.AIRPORT -> {
                ComposeIconsR.drawable.ic_orbit_airplane_up
            }
            PlaceType.TRAIN_STATION -> {
                ComposeIconsR.drawable.ic_orbit_train
            }
            PlaceType.BUS_STATION -> {
                ComposeIconsR.drawable.ic_orbit_bus
            }
            else -> {
                ComposeIconsR.drawable.ic_orbit_trip
            }
        }
    }

    /**
     * In multi-selection mode exactly one of isAddable and isRemovable is true; in single
     * selection both are false.
     */
    private fun isAddable(isMultiSelection: Boolean, isSelected: Boolean) = isMultiSelection && !isSelected

    private fun isRemovable(isMultiSelection: Boolean, isSelected: Boolean) = isMultiSelection && isSelected
}

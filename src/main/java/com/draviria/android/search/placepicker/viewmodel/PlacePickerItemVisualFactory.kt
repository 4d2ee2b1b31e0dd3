/*
 * Turns place picker model items into PlacePickerItemVisual rows for the list. The public create
 * and createSearched both lead into a private create, which gathers the title, colours, subtitle,
 * icon and button flags from one helper per property. Each helper branches on the item's kind
 * (anywhere, your location or a place info), and for place infos also on its source and travel
 * place type. Texts and colours come from ResourcesHelper, distances are formatted by UnitsHelper,
 * and search results get the matched part of the title highlighted.
 */
package com.draviria.android.search.placepicker.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.placepicker.model.AnywhereInfo
import com.draviria.android.search.placepicker.model.CityParent
import com.draviria.android.search.placepicker.model.DefaultParent
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerItem
import com.draviria.android.search.placepicker.model.PlacePickerParent
import com.draviria.android.search.placepicker.model.PlacePickerSource
import com.draviria.android.search.placepicker.model.PlaceSelector
import com.draviria.android.search.placepicker.model.StationDetail
import com.draviria.android.search.placepicker.model.YourLocationInfo
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.util.extension.removeDiacritics
import com.skypicker.main.R
import com.evtevia.skypicker.extension.highlight

class PlacePickerItemVisualFactory(
        private val resources: ResourcesHelper,
        private val unitsHelper: UnitsHelper
) {

    // Creates a PlacePickerItemVisual for the item without applying a search query highlight to it
    fun create(placeItem: PlacePickerItem, isSelected: Boolean = false, isAdded: Boolean = false): PlacePickerItemVisual = create(placeItem, "", false, isSelected, isAdded)

    // Creates a list of PlacePickerItemVisuals for the item and its possible child items, highlightes the text with the search query
    // The first item is the parent one, the following items are the child items
    fun createSearched(placeItem: PlacePickerItem, selector: PlaceSelector, query: String, isAdded: Boolean, includeChildren: Boolean): List<PlacePickerItemVisual> {
        // Only PlacePickerInfo items carry children. Each child is built as a nested row with its
        // own selection looked up by legacyId, while the query and added flag are shared with the
        // parent.
        val childrenVisuals = if (includeChildren && placeItem is PlacePickerInfo) {
            placeItem.children.map {
                create(it, query, true, selector.isSelected(it.legacyId), isAdded)
            }
        } else {
            emptyList()
        }
        // The parent row always comes first, so a parent with two children yields three visuals.
        return listOf(create(placeItem, query, false, selector.isSelected(placeItem.legacyId), isAdded)) + childrenVisuals
    }

    /**
     * Unlike the row title, the name of a place info is the bare detail name, without an airport
     * code or parent suffix. Unknown item kinds give an empty string.
     */
    fun getName(placeItem: PlacePickerItem): String =
            when (placeItem) {
                is AnywhereInfo -> resources.getString(R.string.mobile_search_place_picker_anywhere_title)
                is YourLocationInfo -> resources.getString(R.string.mobile_search_place_picker_enable_location)
                is PlacePickerInfo -> placeItem.detail.name
                else -> ""
            }

    /**
     * Anywhere rows show only the third flag and your-location rows show none. For other items the
     * three flags exclude each other: added and not selected sets the first, added and selected
     * the second, and not added the third. For example, isAdded true with isSelected false gives
     * (true, false, false).
     */
    fun getButtonVisibility(placeItem: PlacePickerItem, isSelected: Boolean, isAdded: Boolean): ButtonVisibility =
            when (placeItem) {
                is AnywhereInfo -> ButtonVisibility(false, false, true)
                is YourLocationInfo -> ButtonVisibility(false, false, false)
                else -> ButtonVisibility(isAdded && !isSelected, isAdded && isSelected, !isAdded)
            }

    /**
     * The plain title is composed first and highlighted afterwards, so the highlight indexes refer
     * to the full title, including any code or parent suffix.
     */
    private fun create(item: PlacePickerItem, query: String, isChild: Boolean, isSelected: Boolean, isAdded: Boolean): PlacePickerItemVisual {
        val title = getTitle(item)
        val buttonVisibility = getButtonVisibility(item, isSelected, isAdded)
        return PlacePickerItemVisual(
                item = item,
                title = getHighlightedTitle(title, query),
                titleColor = getTitleColor(item),
                subtitle = getSubtitle(item),
                icon = getIcon(item),
                iconColor = getIconColor(item),
                isNested = isChild,
                isAddButtonVisible = buttonVisibility.isAddButtonVisible,
                isRemoveButtonVisible = buttonVisibility.isRemoveButtonVisible,
                isChevronVisible = buttonVisibility.isChevronVisible
        )
    }


    private fun getTitle(item: PlacePickerItem): String =
            when (item) {
                is AnywhereInfo -> resources.getString(R.string.mobile_search_place_picker_anywhere_title)
                is YourLocationInfo -> resources.getString(R.string.mobile_search_place_picker_enable_location)
                is PlacePickerInfo -> getPlaceInfoTitle(item)
                else -> ""
            }

    private fun getPlaceInfoTitle(info: PlacePickerInfo): String {
        val detail = info.detail
        return when (info.type) {
            // include the airport code into the title
            TravelPlaceType.AIRPORT -> if (detail is StationDetail) "${detail.code}, ${detail.name}" else detail.name
            // Stations and bus stations show just their name. Cities and other types append the
            // parent, so a city under a CityParent with subdivision S becomes "name, S".
            TravelPlaceType.BUS_STATION, TravelPlaceType.STATION -> detail.name
            else -> "${detail.name}${getPlaceParentTitle(info.parent)}"
        }
    }

    private fun getPlaceParentTitle(parent: PlacePickerParent): String {
        var name = ""
        if (parent is CityParent) {
            // The subdivision wins over the country, so the country name appears only when the
            // subdivision is empty.
            name = if (parent.subdivisionName.isNotEmpty()) ", ${parent.subdivisionName}" else ", ${parent.countryName}"
        } else if (parent is DefaultParent) {
            // An empty DefaultParent name, or any other parent type, adds no suffix.
            if (parent.name.isNotEmpty()) name = ", ${parent.name}"
        }
        return name
    }

    private fun getHighlightedTitle(title: String, query: String) =
            if (query.isBlank()) {
                title
            } else {
                // the query is matched case-insensitively and without diacritics
                val startIndex = title.removeDiacritics().indexOf(query.removeDiacritics(), 0, true)
                when {
                    // The start index is found in the diacritic-free title but applied to the
                    // original one. Both checks keep the range from start to start plus query
                    // length inside the title; otherwise the title is returned without a
                    // highlight.
                    startIndex < 0 || startIndex >= title.length -> title
                    startIndex + query.length > title.length -> title
                    else -> title.highlight(resources, R.color.ink_normal_active, startIndex, startIndex + query.length)
                }
            }

    private fun getTitleColor(item: PlacePickerItem): Int {
        val color = when (item) {
            is YourLocationInfo -> R.color.product_normal
            else -> R.color.ink_normal
        }
        return resources.getColor(color)
    }

    private fun getSubtitle(item: PlacePickerItem) =
            when (item) {
                is AnywhereInfo -> resources.getString(R.string.mobile_search_place_picker_anywhere_description)
                        .replace("<strong>", "").replace("</strong>", "")
                is YourLocationInfo -> resources.getString(R.string.mobile_search_place_picker_enable_location_description)
                is PlacePickerInfo -> getPlaceInfoSubtitle(item)
                else -> ""
            }

    private fun getPlaceInfoSubtitle(info: PlacePickerInfo) =
            when (info.source) {
                PlacePickerSource.CURRENT_LOCATION -> resources.getString(R.string.mobile_search_place_picker_text_closest_station)
                PlacePickerSource.HOME_LOCATION -> resources.getString(R.string.mobile_search_place_picker_home_location)
                PlacePickerSource.DEFAULT -> when (info.type) {
                    // Airports and stations format the distance with the city-centre string and
                    // cities with the plain distance string; other types get no subtitle.
                    TravelPlaceType.AIRPORT, TravelPlaceType.BUS_STATION, TravelPlaceType.STATION -> getDistanceSubtitle(info.detail.distance, R.string.mobile_search_place_picker_text_distance_city_centre)
                    TravelPlaceType.CITY -> getDistanceSubtitle(info.detail.distance, R.string.mobile_search_place_picker_text_distance)
                    else -> ""
                }
            }

    /**
     * A distance of zero or less yields an empty subtitle. Otherwise the distance is formatted in
     * km or miles by locale and inserted into the given string resource.
     */
    private fun getDistanceSubtitle(distance: Int, title: Int) =
            if (distance <= 0) {
                ""
            } else {
                val distanceFt = unitsHelper.formatLength(
                        distance.toDouble(),
                        UnitsHelper.LengthSystem.BY_LOCALE,
                        UnitsHelper.LengthScale.KM_MI
                )
                resources.getString(title, distanceFt)
            }

    private fun getIcon(item: PlacePickerItem): String {
        val icon = when (item) {
            is AnywhereInfo -> R.string.ic_anywhere
            is YourLocationInfo -> R.string.ic_gps_ios
            is PlacePickerInfo -> when (item.source) {
                // A current-location source overrides the type icon with the GPS icon, which
                // matches the your-location row.
                PlacePickerSource.CURRENT_LOCATION -> R.string.ic_gps_ios
                else -> when (item.type) {
                    TravelPlaceType.AIRPORT -> R.string.ic_airplane_up
                    TravelPlaceType.BUS_STATION -> R.string.ic_bus
                    TravelPlaceType.CITY -> R.string.ic_city
                    TravelPlaceType.STATION -> R.string.ic_train
                    else -> R.string.ic_trip
                }
            }
            else -> R.string.ic_trip
        }
        return resources.getString(icon)
    }

    /**
     * Only your-location and current-location rows get the product colour; all others use the
     * light ink colour.
     */
    private fun getIconColor(item: PlacePickerItem) =
        resources.getColor(
                when (item) {
                    is AnywhereInfo -> R.color.ink_light
                    is YourLocationInfo -> R.color.product_normal
                    is PlacePickerInfo -> when (item.source) {
                        PlacePickerSource.CURRENT_LOCATION -> R.color.product_normal
                        else -> R.color.ink_light
                    }
                    else -> R.color.ink_light
                })

}

/*
 * Builds the screen state a place picker renders. It turns domain places, suggestions and the
 * current selection into IPlacePickerVisual rows and a PlacePickerVisual. Row lists come from
 * createWithChildren for place trees or from createSuggested for the suggestion sections; both
 * hand single rows to PlacePickerItemVisualFactory and ask a PlaceSelector which ids are selected.
 * updateVisibility later refreshes only the add and remove flags on an existing list, and create
 * wraps a finished list with the selected chips, hint text and choose button state.
 * LocationProvider is read only to decide whether the allow-location prompt appears.
 */
package com.draviria.android.feature.search.placepicker.impl.ui

import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSuggestion
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSuggestion.Origin
import com.draviria.android.feature.search.placepicker.impl.ui.utils.PlaceSelector
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.StringValue.SimpleString
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no mutable state; results come from the arguments and, for suggestions, the location
 * permission flag as read at call time.
 */
internal class PlacePickerVisualFactory(
    private val locationProvider: LocationProvider,
    private val placePickerItemVisualFactory: PlacePickerItemVisualFactory
) {

    /**
     * Combines a prepared row list with selection state into one screen model. The choose action
     * shows once any place is selected, and for the HOME_LOCATION type it shows even with nothing
     * selected.
     */
    fun create(
        arguments: PlacePickerViewModel.Arguments,
        selectedPlaces: Map<String, PlacePicker>,
        checkedPlaceIds: Set<String>,
        visuals: List<IPlacePickerVisual>,
        isLoading: Boolean
    ): PlacePickerVisual = PlacePickerVisual(
        selectedPlaces = getSelectedPlaces(
            selectedPlaces = selectedPlaces,
            checkedPlaceIds = checkedPlaceIds
        ).toImmutableList(),
        items = getItems(
            visuals = visuals,
            isLoading = isLoading
        ).toImmutableList(),
        selectionHint = getSelectionHint(
            arguments = arguments,
            selectedPlaces = selectedPlaces
        ),
        isChooseVisible = selectedPlaces.isNotEmpty() ||
                arguments.type == IPlacePickerNavContracts.Type.HOME_LOCATION,
    )

    /**
     * Returns Anywhere, when requested, ahead of the flattened rows that the item factory emits
     * for each place and its children.
     */
    fun createWithChildren(
        includeAnywhere: Boolean,
        isMultiSelection: Boolean,
        places: List<PlacePicker>,
        selector: PlaceSelector
    ): List<IPlacePickerVisual> {
        val anywhere = getAnywhere(includeAnywhere)
        // Only the first place is checkable. Duplicates by id keep their first occurrence, so a
        // place reached through several parents appears once.
        val children = places
            .flatMapIndexed { index: Int, place: PlacePicker ->
                placePickerItemVisualFactory.createWithChildren(
                    place = place,
                    selector = selector,
                    isFirstItem = index == 0,
                    isMultiSelection = isMultiSelection
                )
            }
            .distinctBy { it.place.id }

        return listOf(
            anywhere + children
        ).flatten()
    }

    /**
     * Lays out up to four sections in fixed order: Anywhere, your locations, nearby places, then
     * top destinations. Each of the last three is a Header followed by its own rows.
     */
    fun createSuggested(
        suggestion: PlacePickerSuggestion,
        selector: PlaceSelector,
        isAnywhereDisplayed: Boolean,
        isMultiSelection: Boolean
    ): List<IPlacePickerVisual> {
        val anywhere = getAnywhere(isAnywhereDisplayed)

        val yourLocations = getYourLocations(suggestion)
        val yourLocationsIds = yourLocations.map { it.id }
        // Places already shown under your locations are dropped from this section and from top
        // destinations, so such a place appears once.
        val nearbyPlaces = suggestion.nearbyPlaces
            .filterNot { yourLocationsIds.contains(it.id) }

        val topDestinations = suggestion.topDestinations
            .filterNot { yourLocationsIds.contains(it.id) }

        val yourLocationsWithPlaces = getYourLocationsHeaderWithPlaces(
            origin = suggestion.origin,
            yourLocations = yourLocations,
            selector = selector,
            isMultiSelection = isMultiSelection
        )
        val nearbyPlacesWithHeader = getHeaderWithPlaces(
            origin = suggestion.origin,
            nearbyPlaces = nearbyPlaces,
            selector = selector,
            isMultiSelection = isMultiSelection
        )
        val topDestinationsWithHeader = getHeaderWithPlaces(
            origin = suggestion.origin,
            nearbyPlaces = topDestinations,
            selector = selector,
            isMultiSelection = isMultiSelection
        )

        return listOf(
            anywhere + yourLocationsWithPlaces + nearbyPlacesWithHeader + topDestinationsWithHeader
        ).flatten()
    }

    /**
     * Copies new add and remove flags against the current selector and leaves every other field
     * untouched. Visuals that are not CurrentLocation, DefaultPlace or Header pass through
     * unchanged. In single selection both flags come out false.
     */
    fun updateVisibility(
        visuals: List<IPlacePickerVisual>,
        selector: PlaceSelector,
        isMultiSelection: Boolean
    ): List<IPlacePickerVisual> = visuals.map { visual ->
        when (visual) {
            is IPlacePickerVisual.CurrentLocation -> {
                // The private isSelected helper asks the selector only for Place visuals and
                // returns false for any other type, so a non-Place row in multi-selection is
                // marked addable.
                val selected = visual.isSelected(selector)
                visual.copy(
                    isAddable = isMultiSelection && !selected,
                    isRemovable = isMultiSelection && selected
                )
            }

            is IPlacePickerVisual.DefaultPlace -> {
                val selected = visual.isSelected(selector)
                visual.copy(
                    isAddable = isMultiSelection && !selected,
                    isRemovable = isMultiSelection && selected
                )
            }

            is IPlacePickerVisual.Header -> {
                // Header flags come from the places list stored on the header, so the
                // your-locations prompt, which is outside that list, never affects them.
                visual.copy(
                    isAddable = visual.places.isHeaderAddable(
                        isMultiSelection = isMultiSelection,
                        selector = selector
                    ),
                    isRemovable = visual.places.isHeaderRemovable(
                        isMultiSelection = isMultiSelection,
                        selector = selector
                    )
                )
            }

            else -> visual
        }
    }

    /**
     * Keeps the map's iteration order. isChecked is true for places whose id is in
     * checkedPlaceIds; ids in that set with no selected place are ignored.
     */
    private fun getSelectedPlaces(
        selectedPlaces: Map<String, PlacePicker>,
        checkedPlaceIds: Set<String>
    ) = selectedPlaces.values.map { place ->
        PlacePickerVisual.SelectedPlace(
            id = place.id,
            title = place.detail.name,
            isChecked = place.id in checkedPlaceIds
        )
    }

    /**
     * The Empty placeholder appears only after loading finishes with no rows; while loading, an
     * empty list passes through as is.
     */
    private fun getItems(
        visuals: List<IPlacePickerVisual>,
        isLoading: Boolean
    ): List<IPlacePickerVisual> = if (!isLoading && visuals.isEmpty()) {
        listOf(IPlacePickerVisual.Empty)
    } else visuals

    private fun getSelectionHint(
        arguments: PlacePickerViewModel.Arguments,
        selectedPlaces: Map<String, PlacePicker>
    ): StringValue = when {
        // With nothing selected, the hint depends only on mode. With exactly one place in TO or AT
        // mode it asks for the next destination. Every other case, such as FROM with one place or
        // any mode with two or more, takes the literal branch.
        selectedPlaces.isEmpty() -> when (arguments.mode) {
            IPlacePickerNavContracts.Mode.FROM -> SimpleString(R.string.mobile_search_place_picker_from_placeholder)
            IPlacePickerNavContracts.Mode.TO,
            IPlacePickerNavContracts.Mode.AT -> SimpleString(R.string.mobile_search_place_picker_placeholder_destination)
        }

        selectedPlaces.size == 1 &&
                listOf(IPlacePickerNavContracts.Mode.TO, IPlacePickerNavContracts.Mode.AT).contains(arguments.mode) -> {
            SimpleString(R.string.mobile_search_place_picker_where_to_next)
        }

        else -> StringValue.LiteralString("")
    }

    private fun getAnywhere(
        isAnywhereDisplayed: Boolean
    ): List<IPlacePickerVisual> = if (isAnywhereDisplayed) listOf(IPlacePickerVisual.Anywhere) else emptyList()

    /**
     * Home locations come before recent places. distinctBy keeps the first occurrence, so a place
     * that is both keeps its home position and is not repeated.
     */
    private fun getYourLocations(suggestion: PlacePickerSuggestion) =
        (suggestion.homeLocations + suggestion.recentPlaces).distinctBy { it.id }

    private fun getYourLocationsHeaderWithPlaces(
        origin: Origin,
        yourLocations: List<PlacePicker>,
        selector: PlaceSelector,
        isMultiSelection: Boolean
    ): List<IPlacePickerVisual> {
        // Rows take isSelected from the selector at build time; updateVisibility later copies only
        // isAddable and isRemovable onto these types.
        val allowLocation: List<IPlacePickerVisual> = getAllowLocationPrompt(origin)
        val placeItems = yourLocations.map { placePicker: PlacePicker ->
            placePickerItemVisualFactory.create(
                place = placePicker,
                isMultiSelection = isMultiSelection,
                isSelected = selector.isSelected(placePicker.id)
            )
        }
        // The header only covers the places, the location prompt is listed below it without being part of it
        val headerItems = allowLocation + placeItems

        // If only the prompt is present, a Header is still emitted with an empty places list, and
        // both its flags are false because size is 0.
        return if (headerItems.isEmpty()) emptyList() else {
            listOf(
                IPlacePickerVisual.Header(
                    title = StringValue.SimpleString(com.draviria.android.feature.search.base.R.string.mobile_search_place_picker_header_your_locations),
                    places = placeItems,
                    isAddable = placeItems.isHeaderAddable(
                        isMultiSelection = isMultiSelection,
                        selector = selector
                    ),
                    isRemovable = placeItems.isHeaderRemovable(
                        isMultiSelection = isMultiSelection,
                        selector = selector
                    )
                )
            ) + headerItems
        }
    }

    private fun getAllowLocationPrompt(origin: Origin): List<IPlacePickerVisual> =
        if (origin !is Origin.Alternatives && !locationProvider.isLocationPermissionGranted.value) {
            listOf(IPlacePickerVisual.YourLocation)
        } else emptyList()

    private fun getHeaderWithPlaces(
        origin: Origin,
        nearbyPlaces: List<PlacePicker>,
        selector: PlaceSelector,
        isMultiSelection: Boolean
    ): List<IPlacePickerVisual> {
        val headerItems = nearbyPlaces.map { place ->
            placePickerItemVisualFactory.create(
                place = place,
                isMultiSelection = isMultiSelection,
                isSelected = selector.isSelected(place.id)
            )
        }

        // Each input place yields exactly one row, so an empty input means no header and no rows.
        return if (nearbyPlaces.isEmpty()) emptyList() else {
            listOf(
                IPlacePickerVisual.Header(
                    title = getTitle(origin),
                    places = headerItems,
                    isAddable = headerItems.isHeaderAddable(
                        isMultiSelection = isMultiSelection,
                        selector = selector
                    ),
                    isRemovable = headerItems.isHeaderRemovable(
                        isMultiSelection = isMultiSelection,
                        selector = selector
                    )
                )
            ) + headerItems
        }
    }

    /**
     * Example: three rows with one selected give addable true, while removable stays false until
     * all three are selected. A section with one row gets neither flag.
     */
    private fun List<IPlacePickerVisual>.isHeaderAddable(
        isMultiSelection: Boolean,
        selector: PlaceSelector
    ): Boolean = isMultiSelection && size > 1 && any { !it.isSelected(selector) }

    private fun List<IPlacePickerVisual>.isHeaderRemovable(
        isMultiSelection: Boolean,
        selector: PlaceSelector
    ): Boolean = isMultiSelection && size > 1 && all { it.isSelected(selector) }

    /**
     * Only Place visuals can count as selected, which keeps headers and prompts from ever blocking
     * the removable check.
     */
    private fun IPlacePickerVisual.isSelected(selector: PlaceSelector): Boolean {
        return if (this is IPlacePickerVisual.Place) selector.isSelected(place.id)
        else false
    }

    /**
     * For Alternatives, a known placeName yields the near-place heading filled with that name; a
     * null name falls back to the generic alternatives heading.
     */
    private fun getTitle(origin: Origin): StringValue = when (origin) {
        is Origin.EmptySearchFrom -> SimpleString(R.string.mobile_search_place_picker_header_nearby_places)
        is Origin.EmptySearchTo -> SimpleString(R.string.mobile_search_place_picker_header_top_destinations)
        is Origin.Alternatives -> origin.placeName?.let { name ->
            StringValue.ParameterizedString(
                R.string.mobile_search_place_picker_header_near_place,
                name
            )
        } ?: SimpleString(R.string.mobile_search_place_picker_header_alternatives)
    }
}

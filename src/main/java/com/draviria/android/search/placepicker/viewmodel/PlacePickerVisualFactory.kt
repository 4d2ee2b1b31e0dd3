/*
 * Builds the display models for a place-picker screen. These are the top-level PlacePickerVisual
 * (selected-place chips, search label and hint, padding, button flags) and the row lists for
 * loading, search results and suggestions. create wraps a State and an already built row list into
 * one PlacePickerVisual, and createLoading, createSearched and createSuggested produce those row
 * lists. updateVisibility recomputes add, remove and chevron flags on an existing list after the
 * selection changes. Per-row rendering and button rules are delegated to
 * PlacePickerItemVisualFactory, while section headers and their add-all and remove-all flags are
 * computed here from the same PlaceSelector. No state is kept between calls.
 */
package com.draviria.android.search.placepicker.viewmodel

import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerItem
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.placepicker.model.PlacePickerSuggestion
import com.draviria.android.search.placepicker.model.PlaceSelector
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel.Arguments
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel.State
import com.skypicker.main.R

class PlacePickerVisualFactory(
    private val resources: ResourcesHelper,
    private val locationHelper: LocationHelper,
    private val placePickerItemFactory: PlacePickerItemFactory,
    private val placePickerItemVisualFactory: PlacePickerItemVisualFactory
) {
    /**
     * Only assembles the result: the row list comes from the caller, isResetScroll is passed
     * through unchanged, and everything else is read from arguments and state.
     */
    fun create(
        arguments: Arguments,
        state: State,
        items: List<IPlacePickerVisual>,
        isResetScroll: Boolean
    ): PlacePickerVisual {
        val selectedPlaces = getSelectedPlaces(state)
        val visual = getItems(state, items)
        val searchLabel = getSearchLabel(arguments)
        val searchHint = getSearchPlaceHint(arguments, state)
        val paddingStart = getPaddingStart(state)
        val isClearSearchVisible = isClearSearchVisible(state)
        // Shown when at least one place is selected, which is the same condition that clears the
        // hint and switches the padding.
        val isPlaceDoneVisible = state.selectedPlaces.isNotEmpty()
        return PlacePickerVisual(
            selectedPlaces,
            visual,
            searchLabel,
            searchHint,
            paddingStart,
            isClearSearchVisible,
            isPlaceDoneVisible,
            isResetScroll
        )
    }

    /**
     * Returns size references to the same PlacePickerLoadingVisual object. A size of 0 or less
     * gives an empty list because the range 1..size is then empty.
     */
    fun createLoading(size: Int = DEFAULT_LOADING_TEMPLATES): List<IPlacePickerVisual> =
        (1..size).map { PlacePickerLoadingVisual }

    fun createSearched(
        placeItems: List<PlacePickerItem>,
        selector: PlaceSelector,
        highlight: String,
        babiesEnabled: Boolean
    ): List<IPlacePickerVisual> {
        // Each result may expand to several visuals, which are flattened into one list. Only the
        // first result gets the index == 0 flag. distinctBy keeps the first visual for each item
        // id, so a place repeated by a later result is dropped.
        return placeItems
            .mapIndexed { index: Int, item: PlacePickerItem ->
                placePickerItemVisualFactory.createSearched(item, selector, highlight, babiesEnabled, index == 0)
            }
            .flatten()
            .distinctBy { it.item.id }
    }

    fun createSuggested(
        suggestion: PlacePickerSuggestion,
        selector: PlaceSelector,
        ofWidePotential: Boolean,
        babiesEnabled: Boolean
    ): List<IPlacePickerVisual> {
        // Section order is fixed: the anywhere row, then your locations, nearby places and top
        // destinations. Any section without data is an empty list, so the concatenation just skips
        // it.
        val anywhere = getAnywhere(ofWidePotential)
        val yourLocations = getYourLocations(suggestion, selector, babiesEnabled)
        val nearbyPlaces = getNearbyPlaces(suggestion.origin, suggestion.nearbyPlaces, selector, babiesEnabled)
        val topDestinations = getTopDestinations(suggestion.origin, suggestion.topDestinations, selector, babiesEnabled)
        return anywhere + yourLocations + nearbyPlaces + topDestinations
    }

    fun updateVisibility(
        visuals: List<IPlacePickerVisual>,
        selector: PlaceSelector,
        babiesEnabled: Boolean
    ): List<IPlacePickerVisual> {
        // Reuses the existing visuals and only replaces their button flags, so the rows need not
        // be rebuilt after a selection change. Visuals that are neither items nor headers, such as
        // loading or empty rows, pass through unchanged.
        return visuals
            .asSequence()
            .map { input ->
                when (input) {
                    is PlacePickerItemVisual -> {
                        // Selection is looked up by the item's legacyId in the current selector,
                        // so the flags reflect the selection at the time of this call.
                        val visibility = placePickerItemVisualFactory.getButtonVisibility(
                            input.item,
                            selector.isSelected(input.item.legacyId),
                            babiesEnabled
                        )
                        input.copy(
                            isAddButtonVisible = visibility.isAddButtonVisible,
                            isRemoveButtonVisible = visibility.isRemoveButtonVisible,
                            isChevronVisible = visibility.isChevronVisible
                        )
                    }
                    is PlacePickerHeaderVisual -> {
                        // Header flags are recomputed from the header's own items list. The third
                        // (chevron) value is not used for headers.
                        val (isAddButtonVisible, isRemoveButtonVisible, _) = getHeaderButtonVisibility(input.items, selector)
                        input.copy(
                            isAddAllButtonVisible = isAddButtonVisible,
                            isRemoveAllButtonVisible = isRemoveButtonVisible
                        )
                    }
                    else -> input
                }
            }
            .toMutableList()
    }

    /**
     * One chip per selected place, in the iteration order of state.selectedPlaces. A chip is
     * marked checked only when its legacyId equals state.checkedPlaceId.
     */
    private fun getSelectedPlaces(state: State): List<PlacePickerVisual.SelectedPlace> =
        state.selectedPlaces.values.map { item ->
            PlacePickerVisual.SelectedPlace(
                item.legacyId,
                placePickerItemVisualFactory.getName(item),
                item.legacyId == state.checkedPlaceId
            )
        }

    /**
     * The empty placeholder replaces the list only after loading has finished. While loading, an
     * empty list is returned as is.
     */
    private fun getItems(state: State, items: List<IPlacePickerVisual>): List<IPlacePickerVisual> =
        if (!state.isLoading && items.isEmpty()) {
            listOf(PlacePickerEmptyVisual)
        } else {
            items
        }

    /**
     * Each of the three modes picks its own label string.
     */
    private fun getSearchLabel(arguments: Arguments): String =
        when (arguments.mode) {
            PlacePickerViewModel.Mode.FROM -> resources.getString(R.string.form_search_from)
            PlacePickerViewModel.Mode.TO -> resources.getString(R.string.form_search_to)
            PlacePickerViewModel.Mode.AT -> resources.getString(R.string.mobile_search_rooms_at)
        }

    /**
     * Once any place is selected the hint is an empty string. Otherwise FROM gets the origin
     * placeholder, and TO and AT share the destination placeholder.
     */
    private fun getSearchPlaceHint(arguments: Arguments, state: State): String {
        val isEmpty = state.selectedPlaces.isEmpty()
        return when {
            !isEmpty -> ""
            arguments.mode == PlacePickerViewModel.Mode.FROM -> resources.getString(R.string.mobile_search_place_picker_from_placeholder)
            arguments.mode == PlacePickerViewModel.Mode.TO || arguments.mode == PlacePickerViewModel.Mode.AT ->
                resources.getString(R.string.mobile_search_place_picker_placeholder_destination)
            else -> ""
        }
    }

    /**
     * The chips row uses one start padding when there are no chips and the gradient width once
     * chips are present.
     */
    private fun getPaddingStart(state: State): Int =
        if (state.selectedPlaces.isEmpty()) {
            resources.getDimensionPixelSize(R.dimen.place_picker_horizontal_scroll_padding_start_empty)
        } else {
            resources.getDimensionPixelSize(R.dimen.place_picker_horizontal_scroll_gradient_width)
        }

    /**
     * True when a query has been typed or any place is selected.
     */
    private fun isClearSearchVisible(state: State): Boolean = state.query.length > 0 || state.selectedPlaces.isNotEmpty()

    /**
     * The anywhere row is added only when ofWidePotential is true. It is built with the
     * single-argument create, without selection or babies flags.
     */
    private fun getAnywhere(ofWidePotential: Boolean): List<IPlacePickerVisual> {
        return if (ofWidePotential) {
            listOf(placePickerItemVisualFactory.create(placePickerItemFactory.createAnywhere()))
        } else {
            emptyList()
        }
    }

    private fun getYourLocations(
        suggestion: PlacePickerSuggestion,
        selector: PlaceSelector,
        isBabiesEnabled: Boolean
    ): List<IPlacePickerVisual> {
        // Holds at most one prompt row, and only when location permissions are missing and the
        // origin is not Alternatives.
        val allowLocation = getAllowLocationPrompt(suggestion.origin)
        // Home locations come before recent places. distinctBy on legacyId keeps the first
        // occurrence, so a place that is both home and recent appears once, as its home entry.
        val mergedLocations = (suggestion.homeLocations + suggestion.recentPlaces).distinctBy { placeInfo -> placeInfo.legacyId }
        val remaining = mergedLocations.map { placeInfo ->
            placePickerItemVisualFactory.create(placeInfo, selector.isSelected(placeInfo.legacyId), isBabiesEnabled)
        }
        // The header's items exclude the prompt, so add-all and remove-all act only on real
        // places. The section still appears when the prompt is its only row. For example, with no
        // permission and no locations the result is a header plus the prompt, with both header
        // buttons hidden because remaining is empty.
        val all = allowLocation + remaining
        return if (all.isEmpty()) {
            emptyList()
        } else {
            val button = getHeaderButtonVisibility(remaining, selector)
            listOf(
                PlacePickerHeaderVisual(
                    title = resources.getString(R.string.mobile_search_place_picker_header_your_locations),
                    items = remaining,
                    isAddAllButtonVisible = button.isAddButtonVisible,
                    isRemoveAllButtonVisible = button.isRemoveButtonVisible
                )
            ) + all
        }
    }

    /**
     * An Alternatives origin never gets the prompt, whatever the permission state.
     */
    private fun getAllowLocationPrompt(origin: PlacePickerSuggestion.Origin): List<PlacePickerItemVisual> =
        if (origin is PlacePickerSuggestion.Origin.Alternatives || locationHelper.areLocationPermissionsGranted()) {
            emptyList()
        } else {
            listOf(placePickerItemVisualFactory.create(placePickerItemFactory.createYourLocation()))
        }

    /**
     * A list of n places becomes a header followed by the n rows. No places gives an empty list
     * with no header.
     */
    private fun getNearbyPlaces(
        origin: PlacePickerSuggestion.Origin,
        nearbyPlaces: List<PlacePickerInfo>,
        selector: PlaceSelector,
        babiesEnabled: Boolean
    ): List<IPlacePickerVisual> =
        nearbyPlaces
            .map { placeInfo -> placePickerItemVisualFactory.create(placeInfo, selector.isSelected(placeInfo.legacyId), babiesEnabled) }
            .let { items ->
                if (nearbyPlaces.isEmpty()) {
                    emptyList()
                } else {
                    // The header title comes from getTitle(origin).
                    val button = getHeaderButtonVisibility(items, selector)
                    listOf(
                        PlacePickerHeaderVisual(
                            title = getTitle(origin),
                            items = items,
                            isAddAllButtonVisible = button.isAddButtonVisible,
                            isRemoveAllButtonVisible = button.isRemoveButtonVisible
                        )
                    ) + items
                }
            }

    /**
     * Same shape as getNearbyPlaces: a header followed by one row per top destination, or nothing
     * when the input list is empty.
     */
    private fun getTopDestinations(
        origin: PlacePickerSuggestion.Origin,
        topDestinations: List<PlacePickerInfo>,
        selector: PlaceSelector,
        babiesEnabled: Boolean
    ): List<IPlacePickerVisual> =
        topDestinations
            .map { placeInfo -> placePickerItemVisualFactory.create(placeInfo, selector.isSelected(placeInfo.legacyId), babiesEnabled) }
            .let { items ->
                if (topDestinations.isEmpty()) {
                    emptyList()
                } else {
                    val button = getHeaderButtonVisibility(items, selector)
                    listOf(
                        PlacePickerHeaderVisual(
                            title = getTitle(origin),
                            items = items,
                            isAddAllButtonVisible = button.isAddButtonVisible,
                            isRemoveAllButtonVisible = button.isRemoveButtonVisible
                        )
                    ) + items
                }
            }

    // Header offers "add all" unless every item is already selected, then "remove all"; only for more than one item.
    private fun getHeaderButtonVisibility(
        items: List<PlacePickerItemVisual>,
        selector: PlaceSelector
    ): ButtonVisibility {
        // With three items and two selected, only add-all shows. With all three selected, only
        // remove-all shows. With a single item, neither shows.
        val sizeMoreThan1 = items.size > 1
        // isNotEmpty guards against all() being true for an empty list. An empty list therefore
        // counts as not all selected, and size > 1 is false as well.
        val allSelected = items.isNotEmpty() && items.all { selector.isSelected(it.item.legacyId) }
        val isAddButtonVisible = sizeMoreThan1 && !allSelected
        val isRemoveButtonVisible = sizeMoreThan1 && allSelected
        // The chevron value is always false for headers.
        return ButtonVisibility(isAddButtonVisible, isRemoveButtonVisible, false)
    }

    /**
     * EmptySearchFrom maps to the nearby-places title and EmptySearchTo to the top-destinations
     * title. Alternatives uses a title formatted with the place name, or a generic title when the
     * name is null.
     */
    private fun getTitle(origin: PlacePickerSuggestion.Origin): String =
        when (origin) {
            is PlacePickerSuggestion.Origin.EmptySearchFrom -> resources.getString(R.string.mobile_search_place_picker_header_nearby_places)
            is PlacePickerSuggestion.Origin.EmptySearchTo -> resources.getString(R.string.mobile_search_place_picker_header_top_destinations)
            is PlacePickerSuggestion.Origin.Alternatives -> {
                val name = origin.placeName
                if (name == null) {
                    resources.getString(R.string.mobile_search_place_picker_header_alternatives)
                } else {
                    resources.getString(R.string.mobile_search_place_picker_header_near_place, name)
                }
            }
        }

    companion object {
        /**
         * Number of placeholder rows createLoading returns when no size is given.
         */
        const val DEFAULT_LOADING_TEMPLATES = 10
    }
}

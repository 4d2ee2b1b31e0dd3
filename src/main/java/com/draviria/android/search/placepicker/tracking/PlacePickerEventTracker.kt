/*
 * Sends place picker analytics. Each handler builds one event from the picker arguments through
 * the factory and passes it straight to the event helper. Only the displayed handler forwards the
 * selected places, while add-all and clear-all use just the mode.
 */
package com.draviria.android.search.placepicker.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel

class PlacePickerEventTracker(
        private val factory: PlacePickerEventFactory,
        private val eventHelper: BaseEventHelper
) {

    fun onDisplayed(arguments: PlacePickerViewModel.Arguments) {
        eventHelper.sendEvent(factory.createDisplayed(
                searchType = arguments.searchType,
                mode = arguments.mode,
                places = arguments.selectedPlaces
        ))
    }

    /**
     * The closed event carries the search type and mode but no places.
     */
    fun onClosed(arguments: PlacePickerViewModel.Arguments) {
        eventHelper.sendEvent(factory.createClosed(
                searchType = arguments.searchType,
                mode = arguments.mode
        ))
    }

    fun onAddAll(arguments: PlacePickerViewModel.Arguments) {
        eventHelper.sendEvent(factory.createAddAll(
                mode = arguments.mode
        ))
    }

    fun onClearAll(arguments: PlacePickerViewModel.Arguments) {
        eventHelper.sendEvent(factory.createClearAll(
                mode = arguments.mode
        ))
    }
}

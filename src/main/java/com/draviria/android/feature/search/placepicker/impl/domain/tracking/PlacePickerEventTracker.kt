/*
 * Sends the tracking events for the place picker's display, close, add-all and clear-all actions.
 * Each handler checks whether arguments.type is HOME_LOCATION and uses either the home-location or
 * the search family of factory methods. This keeps HOME_LOCATION away from the trip-type
 * converters, which would throw on it. Every action sends two events in a fixed order: the typed
 * event first, then the ILogEvent model.
 */
package com.draviria.android.feature.search.placepicker.impl.domain.tracking

import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerViewModel
import com.draviria.android.feature.tracking.sender.EventSender

internal class PlacePickerEventTracker(
    private val factory: PlacePickerEventFactory,
    private val eventSender: EventSender
) {

    /**
     * Both events use arguments.selectedPlaces, so the typed and legacy display events list the
     * same place ids. The factory call runs as the argument to sendEvent, so if building the first
     * event throws, for example for an unmapped source, neither event is sent.
     */
    fun onDisplayed(arguments: PlacePickerViewModel.Arguments) {
        if (arguments.type == IPlacePickerNavContracts.Type.HOME_LOCATION) {
            eventSender.sendEvent(factory.createHomeLocationDisplayedEvent(
                source = arguments.source,
                selectedPlaces = arguments.selectedPlaces
            ))
            eventSender.sendEvent(factory.createHomeLocationDisplayed(
                source = arguments.source,
                places = arguments.selectedPlaces
            ))
        } else {
            eventSender.sendEvent(factory.createScreenDisplayedEvent(
                type = arguments.type,
                mode = arguments.mode,
                places = arguments.selectedPlaces
            ))
            eventSender.sendEvent(factory.createDisplayed(
                type = arguments.type,
                mode = arguments.mode,
                places = arguments.selectedPlaces
            ))
        }
    }

    /**
     * In the search branch, the typed close event is built from mode alone, while the legacy one
     * needs both type and mode.
     */
    fun onClosed(arguments: PlacePickerViewModel.Arguments) {
        if (arguments.type == IPlacePickerNavContracts.Type.HOME_LOCATION) {
            eventSender.sendEvent(factory.createHomeLocationClosedEvent(arguments.source))
            eventSender.sendEvent(factory.createHomeLocationClosed(arguments.source))
        } else {
            eventSender.sendEvent(factory.createCloseClickedEvent(arguments.mode))
            eventSender.sendEvent(factory.createClosed(
                type = arguments.type,
                mode = arguments.mode
            ))
        }
    }

    /**
     * Add-all sends no place list; it records only the side of the trip or the home-location
     * source.
     */
    fun onAddAll(arguments: PlacePickerViewModel.Arguments) {
        if (arguments.type == IPlacePickerNavContracts.Type.HOME_LOCATION) {
            eventSender.sendEvent(factory.createHomeLocationAddAllClickedEvent(arguments.source))
            eventSender.sendEvent(factory.createHomeLocationAddAll(arguments.source))
        } else {
            eventSender.sendEvent(factory.createAddAllButtonClickedEvent(arguments.mode))
            eventSender.sendEvent(factory.createAddAll(arguments.mode))
        }
    }

    /**
     * Uses the same branching and the same typed-then-legacy order as onAddAll.
     */
    fun onClearAll(arguments: PlacePickerViewModel.Arguments) {
        if (arguments.type == IPlacePickerNavContracts.Type.HOME_LOCATION) {
            eventSender.sendEvent(factory.createHomeLocationClearAllClickedEvent(arguments.source))
            eventSender.sendEvent(factory.createHomeLocationClearAll(arguments.source))
        } else {
            eventSender.sendEvent(factory.createClearAllButtonClickedEvent(arguments.mode))
            eventSender.sendEvent(factory.createClearAll(arguments.mode))
        }
    }
}

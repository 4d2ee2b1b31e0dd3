/*
 * Clicks on the one-way form: origin, destination, departure date and swapping the two endpoints.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

internal sealed interface OneWayEvent {
    object OnFromClick : OneWayEvent
    object OnToClick : OneWayEvent
    object OnDepartureDateClick : OneWayEvent
    object OnSwitchDestinationsClick : OneWayEvent
}

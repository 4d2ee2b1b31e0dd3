/*
 * Clicks on the return form; the same as one-way plus a separate return date click.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

internal sealed interface ReturnEvent {
    object OnFromClick : ReturnEvent
    object OnToClick : ReturnEvent
    object OnDepartureDateClick : ReturnEvent
    object OnReturnDateClick : ReturnEvent
    object OnSwitchDestinationsClick : ReturnEvent
}

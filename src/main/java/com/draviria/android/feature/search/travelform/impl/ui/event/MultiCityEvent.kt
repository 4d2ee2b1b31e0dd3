/*
 * User actions on the multi-city form; sectorIndex selects which sector a click applies to, while
 * adding a destination needs no index.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

internal sealed interface MultiCityEvent {
    class OnFromClick(val sectorIndex: Int) : MultiCityEvent
    class OnToClick(val sectorIndex: Int) : MultiCityEvent
    class OnDeleteClick(val sectorIndex: Int) : MultiCityEvent
    class OnDateClick(val sectorIndex: Int) : MultiCityEvent
    object OnAddDestinationClick : MultiCityEvent
}

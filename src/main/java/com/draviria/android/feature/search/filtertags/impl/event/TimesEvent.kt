package com.draviria.android.feature.search.filtertags.impl.event

/**
 * Events raised by the times picker: a new hour range (from..to) of one slider, or the save.
 */
sealed interface TimesEvent {
    data class OnDepartureChange(val value: IntRange) : TimesEvent
    data class OnArrivalChange(val value: IntRange) : TimesEvent
    data class OnReturnDepartureChange(val value: IntRange) : TimesEvent
    data class OnReturnArrivalChange(val value: IntRange) : TimesEvent
    object OnSaveClick : TimesEvent
}

package com.draviria.android.feature.search.filtertags.impl.event

/**
 * Events raised by the duration picker: the longest flight duration in hours, the stopover
 * duration range, or the save.
 */
sealed interface DurationEvent {
    data class OnDurationChange(val value: Int) : DurationEvent
    data class OnStopoverChange(val value: IntRange) : DurationEvent
    object OnSaveClick : DurationEvent
}

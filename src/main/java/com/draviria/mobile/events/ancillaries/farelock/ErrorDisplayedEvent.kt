/*
 * Records a shown fare lock error as a serializable Event with the booking token and ErrorType;
 * its destinations, module and category match ErrorButtonClickedEvent.
 */
package com.draviria.mobile.events.ancillaries.farelock

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ErrorDisplayedEvent(
    private val bookingToken: String,
    private val errorType: ErrorType,
) : Event {
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "ancillaries"

    @Transient
    override val category: String = "fare lock"

    /**
     * Only this label and the payload enum differ from the click event.
     */
    @Transient
    override val action: String = "error displayed"
}

/*
 * Describes a share-button click event whose routing is fixed: all four properties are transient
 * constants, so serialization writes an empty object, while destinations, module, category and
 * action stay readable through the Event interface.
 */
package com.draviria.mobile.events.mmb.share

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ThanksForBookingShareButtonClickedEvent : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "mmb"
    @Transient
    override val category: String = "share"
    @Transient
    override val action: String = "thanks for booking share button clicked"
}

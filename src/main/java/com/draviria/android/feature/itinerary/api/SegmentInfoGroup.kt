/*
 * Models a titled list of rows, each pairing an icon from a fixed set with a label and an optional
 * value, where a null value means the row shows none.
 */
package com.draviria.android.feature.itinerary.api

import kotlinx.collections.immutable.ImmutableList

data class SegmentInfoGroup(
    val title: String,
    val items: ImmutableList<Item>
) {
    data class Item(
        val icon: Icon,
        val label: String,
        val value: String?
    )

    @Suppress("MagicNumber")
    enum class Icon {
        Airplane,
        AirplaneUp,
        BoardingGate,
        Bus,
        Entertainment,
        Info,
        PowerPlug,
        Seat,
        Terminal,
        Ticket,
        Train,
        Wifi,
    }
}

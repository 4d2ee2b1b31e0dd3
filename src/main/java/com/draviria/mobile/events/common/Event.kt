package com.draviria.mobile.events.common

/**
 * A tracking event. Implementations are @Serializable; their own fields become the event's
 * properties, while these four (kept @Transient there) say where and under which name it is sent.
 */
interface Event {
    val destinations: List<Destination>
    val module: String
    val category: String
    val action: String
}

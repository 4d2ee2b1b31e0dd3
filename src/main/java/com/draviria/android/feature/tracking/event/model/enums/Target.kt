/*
 * Where a tap leads; MMB logs lowercase, unlike the others.
 */
package com.draviria.android.feature.tracking.event.model.enums

enum class Target(override val value: String) : LoggingEnum {
    SEARCH("Search"),
    BOOKING("Booking Page"),
    MMB("mmb"),
}

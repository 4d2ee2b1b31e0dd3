/*
 * Three availability choices with lowercase string values, not part of LoggingEnum.
 */
package com.draviria.android.feature.tracking.event.model.enums

enum class Availability(val value: String) {
    BOTH("both"),
    KIWI("kiwi"),
    META("meta")
}

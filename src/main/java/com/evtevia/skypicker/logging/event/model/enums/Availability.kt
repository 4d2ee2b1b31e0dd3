/*
 * Holds three lowercase labels and, unlike the other enums here, does not implement LoggingEnum.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class Availability(val value: String) {
    BOTH("both"),
    KIWI("kiwi"),
    META("meta")
}

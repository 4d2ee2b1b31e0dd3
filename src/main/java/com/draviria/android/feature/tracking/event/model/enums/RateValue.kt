package com.draviria.android.feature.tracking.event.model.enums

/**
 * Yes or no rating answer, exposing its capitalized string as LoggingEnum value.
 */
enum class RateValue(override val value: String) : LoggingEnum {
    YES("Yes"),
    NO("No"),
}

package com.draviria.android.feature.tracking.event.model.enums

/**
 * A single rating screen option, exposing its display string as LoggingEnum value.
 */
enum class RateScreen(override val value: String)  : LoggingEnum {
    APP_STORE("App Store"),
}

/*
 * Logs a change of location permission as one of four fixed states.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

/**
 * The location permission changed while the app was running.
 */
class AppLocationPermissionChanged(val locationPermission: LocationPermission) : BaseLogEvent() {

    /**
     * Each constant's LoggingEnum value is lowercase and may contain spaces, so the value and not
     * the constant name is the text to match.
     */
    enum class LocationPermission(override val value: String) : LoggingEnum {
        ALWAYS("always"),
        WHILE_USING_THE_APP("while using the app"),
        NOT_GRANTED("not granted"),
        NOT_DETERMINED("not determined"),
    }
}

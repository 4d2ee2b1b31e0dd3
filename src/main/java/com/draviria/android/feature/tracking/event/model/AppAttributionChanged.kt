package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

/**
 * Event is sent whenever a utm_source or affil_source campaign is changed during the same app execution.
 *
 * @param type enum of type utm (utm_source) or affil (affil_source).
 * @param originalValue The previous value.
 * @param newValue The new value.
 */
class AppAttributionChanged(
    val type: Type? = null,
    val originalValue: String? = null,
    val newValue: String? = null,
) : BaseLogEvent() {

    enum class Type(override val value: String) : LoggingEnum {
        AFFIL("affil"),
        UTM("utm")
    }
}

package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

/**
 * Event is sent whenever a utm_source or affil_source campaign is changed during the same app execution.
 * This event extends common logging properties that are included in every event.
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

    /**
     * Values are the short forms from the KDoc above: "affil" stands for affil_source and "utm"
     * for utm_source, without the suffix.
     */
    enum class Type(override val value: String) : LoggingEnum {
        AFFIL("affil"),
        UTM("utm")
    }

}

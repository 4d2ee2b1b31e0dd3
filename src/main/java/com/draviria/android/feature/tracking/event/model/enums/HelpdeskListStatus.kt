package com.draviria.android.feature.tracking.event.model.enums

/**
 * How the helpdesk conversation list loaded. Values are lowercase, unlike most LoggingEnum values.
 */
enum class HelpdeskListStatus(override val value: String) : LoggingEnum {
    ERROR("error"),
    EMPTY("empty"),
    SUCCESS("success")
}

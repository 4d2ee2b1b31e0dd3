package com.evtevia.skypicker.logging.event.model.enums

/**
 * Reasons are lowercase and space-separated, e.g. "network error".
 */
enum class `Tickets$Reason`(override val value: String) : LoggingEnum {
    NETWORK_ERROR("network error"),
    NOT_YET_AVAILABLE("not yet available"),
}

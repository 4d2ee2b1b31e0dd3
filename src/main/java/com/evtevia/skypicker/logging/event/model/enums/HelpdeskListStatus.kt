/*
 * Three lowercase status labels for the helpdesk list, via LoggingEnum.value.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class HelpdeskListStatus(override val value: String) : LoggingEnum {
    ERROR("error"),
    EMPTY("empty"),
    SUCCESS("success")
}

/*
 * Three hotel sources, each labelled by its capitalised name through LoggingEnum.value.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class HotelsSource(override val value: String) : LoggingEnum {
    MMB("Mmb"),
    EXPLORE("Explore"),
    ROOMS("Rooms")
}

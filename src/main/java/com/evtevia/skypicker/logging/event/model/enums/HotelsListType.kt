/*
 * LIST is labelled "normal item", not "list", so value differs from the constant name.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class HotelsListType(override val value: String) : LoggingEnum {
    LIST("normal item"),
    MAP("map")
}

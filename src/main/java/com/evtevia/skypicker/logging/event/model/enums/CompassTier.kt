/*
 * Three Compass tiers, each exposing its capitalised name as LoggingEnum.value.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class CompassTier(override val value: String) : LoggingEnum {
    SCOUT("Scout"),
    ADVENTURER("Adventurer"),
    CAPTAIN("Captain")
}

/*
 * Two capitalised labels, exposed through LoggingEnum.value, for the Compass help type.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class CompassHelpType(override val value: String) : LoggingEnum {
    GENERAL("General"),
    REWARDS("Rewards")
}

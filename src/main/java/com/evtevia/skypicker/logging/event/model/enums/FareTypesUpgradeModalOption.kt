/*
 * Choices in the upgrade modal; CONTINUE is labelled "Continue with Saver", not "Continue".
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class FareTypesUpgradeModalOption(override val value: String) : LoggingEnum {
    UPGRADE("Upgrade"),
    CONTINUE("Continue with Saver"),
    CLOSE("Close")
}

/*
 * Gathers eight labelled constants into one LoggingEnum.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class Type(override val value: String) : LoggingEnum {
    AIR_HELP_PLUS("AirHelp Plus"),
    BLUE_RIBBON_BAGS("BlueRibbon Bags"),
    /**
     * BASIC through FLEXI repeat labels from SelectedServicePackage and SelectedFareType exactly,
     * so a value string alone doesn't reveal which enum produced it.
     */
    BASIC("Service Packages Basic"),
    PLUS("Service Packages Plus"),
    PREMIUM("Service Packages Premium"),
    SAVER("Saver Ticket"),
    STANDARD("Standard Ticket"),
    FLEXI("Flexi Ticket"),
}

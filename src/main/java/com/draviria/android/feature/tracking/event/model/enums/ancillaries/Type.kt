/*
 * Combines the fare and package constants with two further constants; the fare and package values
 * repeat SelectedFareType and SelectedServicePackage exactly.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class Type(override val value: String) : LoggingEnum {
    AIR_HELP_PLUS("AirHelp Plus"),
    BASIC("Service Packages Basic"),
    BLUE_RIBBON_BAGS("BlueRibbon Bags"),
    FLEXI("Flexi Ticket"),
    PLUS("Service Packages Plus"),
    PREMIUM("Service Packages Premium"),
    SAVER("Saver Ticket"),
    STANDARD("Standard Ticket"),
}

/*
 * Names service package tiers with labels identical to Type's BASIC, PLUS and PREMIUM.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class SelectedServicePackage(override val value: String) : LoggingEnum {
    BASIC("Service Packages Basic"),
    PLUS("Service Packages Plus"),
    PREMIUM("Service Packages Premium"),
}

/*
 * Three package tiers whose values equal the BASIC, PLUS and PREMIUM strings in Type, so both
 * enums yield identical text.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class SelectedServicePackage(override val value: String) : LoggingEnum {
    BASIC("Service Packages Basic"),
    PLUS("Service Packages Plus"),
    PREMIUM("Service Packages Premium")
}

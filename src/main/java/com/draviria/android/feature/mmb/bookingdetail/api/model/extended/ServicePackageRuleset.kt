/*
 * Pairs a service package level with a handling fee that may be null.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

data class ServicePackageRuleset(
    val level: ServicePackage,
    val handlingFee: Fee?
)

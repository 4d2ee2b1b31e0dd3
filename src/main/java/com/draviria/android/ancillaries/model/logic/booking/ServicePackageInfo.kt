/*
 * Groups the three packages and iterates them as basic, plus, premium. getByPlan returns the first
 * package with an equal plan, so a null plan yields null.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.mobile.util.model.JsonObject

data class ServicePackageInfo(
    val basicServicePackage: ServicePackage,
    val plusServicePackage: ServicePackage,
    val premiumServicePackage: ServicePackage
) : JsonObject(), Iterable<ServicePackage> {

    fun getByPlan(plan: ServicePackage.Plan?): ServicePackage? {
        return iterator().asSequence().firstOrNull { it.plan == plan }
    }

    override fun iterator(): Iterator<ServicePackage> {
        return listOf(
            basicServicePackage,
            plusServicePackage,
            premiumServicePackage
        ).iterator()
    }
}

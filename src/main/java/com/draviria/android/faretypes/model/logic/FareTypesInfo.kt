/*
 * Holds three fares and iterates them in saver, standard, flexi order; getByPlan returns the first
 * match, or null for a null plan.
 */
package com.draviria.android.faretypes.model.logic

import com.draviria.mobile.util.model.JsonObject

data class FareTypesInfo(
    val saverFare: FareType,
    val standardFare: FareType,
    val flexiFare: FareType
) : JsonObject(), Iterable<FareType> {

    fun isValid() = all { it.isValid() }

    fun getByPlan(plan: FareType.Plan?) = firstOrNull { it.plan == plan }

    override fun iterator() = listOf(saverFare, standardFare, flexiFare).iterator()
}

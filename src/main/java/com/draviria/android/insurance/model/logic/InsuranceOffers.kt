/*
 * Holds an immutable list of insurance options, each pairing an InsuranceType with its Price, and
 * has no options by default.
 */
package com.draviria.android.insurance.model.logic

import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.util.model.JsonObject

data class InsuranceOffers(
    val options: List<Option> = emptyList()
) : JsonObject() {

    data class Option(
        val type: InsuranceType,
        val price: Price
    )
}

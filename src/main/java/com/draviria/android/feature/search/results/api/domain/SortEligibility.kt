/*
 * Holds sort eligibility details and maps each EligibilityType to a tracking integer.
 */
package com.draviria.android.feature.search.results.api.domain

import java.io.Serializable

data class SortEligibility(
    val beelineDistance: Int,
    val eligibilityType: EligibilityType,
    val isKayakPresent: Boolean
) : Serializable

/**
 * The when is exhaustive, so adding an EligibilityType fails compilation until it is mapped here.
 */
fun EligibilityType.trackingValue(): Int = when (this) {
    EligibilityType.CHANGE_HAPPENED_IN_TOP_THREE -> 3
    EligibilityType.CHANGE_HAPPENED_IN_TOP_TEN -> 10
    EligibilityType.CHANGE_NOT_HAPPENED_IN_TOP_TEN -> 0
}

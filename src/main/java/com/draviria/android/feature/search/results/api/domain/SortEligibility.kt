package com.draviria.android.feature.search.results.api.domain

/**
 * All three fields are required; ResultsMeta holds null when this is absent.
 */
data class SortEligibility(
    val beelineDistance: Int,
    val eligibilityType: EligibilityType,
    val isKayakPresent: Boolean
)

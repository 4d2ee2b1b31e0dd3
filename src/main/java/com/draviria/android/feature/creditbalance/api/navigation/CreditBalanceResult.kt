/*
 * Serializable result holding one flag: whether feedback was requested.
 */
package com.draviria.android.feature.creditbalance.api.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CreditBalanceResult(
    val feedbackRequested: Boolean,
)

/*
 * Contract for a billing-details store: callers observe the current list through billingDetails
 * and change it with the suspending add, update, fetch and delete calls.
 */
package com.draviria.android.feature.billingdetails.api

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

interface IBillingDetailsEngine {
    val billingDetails: StateFlow<ImmutableList<BillingDetails>>

    suspend fun add(billingDetails: BillingDetails): String?

    suspend fun update(billingDetails: BillingDetails)

    suspend fun fetch()

    suspend fun delete(id: String)

    fun isBillingDetailsLatinOnlyEnabled(): Boolean
}

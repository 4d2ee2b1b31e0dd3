/*
 * Adapts a boolean collector to accept billing details lists, forwarding true for each empty list
 * and false otherwise.
 */
package com.draviria.android.billingdetails.viewmodel

import com.draviria.android.billingdetails.model.logic.BillingDetails
import kotlinx.coroutines.flow.FlowCollector

class EmptyOverlayVisibleCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<BillingDetails>> {

    override suspend fun emit(value: List<BillingDetails>) {
        collector.emit(value.isEmpty())
    }
}

/*
 * Wraps a flow of billing details lists as a boolean flow; each collection runs the source through
 * EmptyOverlayVisibleCollector.
 */
package com.draviria.android.billingdetails.viewmodel

import com.draviria.android.billingdetails.model.logic.BillingDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyOverlayVisibleFlow(private val flow: Flow<List<BillingDetails>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(EmptyOverlayVisibleCollector(collector))
    }
}

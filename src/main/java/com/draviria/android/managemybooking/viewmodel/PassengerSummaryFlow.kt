/*
 * Turns an upstream flow of journeys into a flow of passenger summary lists, built by the view
 * model's factory.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PassengerSummaryFlow(
    private val flow: Flow<Any?>,
    val viewModel: ManageMyBookingDetailViewModel
) : Flow<List<PassengerSummaryVisual>> {

    override suspend fun collect(collector: FlowCollector<List<PassengerSummaryVisual>>) {
        flow.collect(PassengerSummaryFlowCollector(collector, this))
    }
}

/*
 * Turns the form-data flow into a flow of modified flags. Each collect subscribes to the upstream
 * and wraps the downstream collector in a ModifiedFlowCollector, which does the comparison.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModifiedFlow(
    private val upstream: Flow<BillingDetailsFormData>,
    private val viewModel: BillingDetailsFormViewModel,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(
            collector = ModifiedFlowCollector(
                collector = collector,
                viewModel = viewModel,
            ),
        )
    }
}

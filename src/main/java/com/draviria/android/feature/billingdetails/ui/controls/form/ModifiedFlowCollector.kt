/*
 * For each form value, normalizes it through the view model and emits true when it no longer
 * matches the selected billing details. So edits that only add whitespace still count as
 * unchanged.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import kotlinx.coroutines.flow.FlowCollector

internal class ModifiedFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: BillingDetailsFormViewModel,
) : FlowCollector<BillingDetailsFormData> {

    override suspend fun emit(value: BillingDetailsFormData) {
        collector.emit(!viewModel.isEqualTo(
            formData = viewModel.normalize(formData = value),
            billingDetails = viewModel.selectedBillingDetails,
        ))
    }
}

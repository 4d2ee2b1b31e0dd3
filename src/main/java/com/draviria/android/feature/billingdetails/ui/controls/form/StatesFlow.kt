/*
 * Maps the form-data flow to the state list for the chosen nationality. The flow is cold, so each
 * collect starts a new upstream collection and sends every form value through a
 * StatesFlowCollector.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.shared.base.domain.model.CountryState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatesFlow(
    private val upstream: Flow<BillingDetailsFormData>,
    private val viewModel: BillingDetailsFormViewModel,
) : Flow<ImmutableList<CountryState>> {

    /**
     * Emits once per form value, even when the list has not changed; the view model's
     * distinctUntilChanged drops the repeats.
     */
    override suspend fun collect(collector: FlowCollector<ImmutableList<CountryState>>) {
        return upstream.collect(
            collector = StatesFlowCollector(
                collector = collector,
                viewModel = viewModel,
            ),
        )
    }
}

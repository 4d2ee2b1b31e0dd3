/*
 * Works out the state list for each form value from its nationality code and passes it on
 * downstream.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.shared.base.domain.model.CountryState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class StatesFlowCollector(
    private val collector: FlowCollector<ImmutableList<CountryState>>,
    private val viewModel: BillingDetailsFormViewModel,
) : FlowCollector<BillingDetailsFormData> {

    override suspend fun emit(value: BillingDetailsFormData) {
        // No nationality gives an empty list, so the view model's state choice falls back to the
        // saved state or null. Otherwise the locale provider's states for that code are copied
        // into an immutable list.
        val states = when (val countryCode = value.nationality?.code) {
            null -> persistentListOf()
            else -> viewModel.localeProvider.getStatesOf(countryCode).toImmutableList()
        }
        collector.emit(states)
    }
}

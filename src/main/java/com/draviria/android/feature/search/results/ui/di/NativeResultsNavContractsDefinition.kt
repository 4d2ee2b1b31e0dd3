/*
 * Koin definition option for the NativeResultsNavContracts binding. It adds
 * INativeResultsNavContracts as a secondary type, so requests for the interface resolve to the
 * same definition.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.api.navigation.INativeResultsNavContracts
import com.draviria.android.feature.search.results.ui.navigation.NativeResultsNavContracts

import org.koin.core.definition.BeanDefinition

private object NativeResultsNavContractsDefinition : (BeanDefinition<NativeResultsNavContracts>) -> Unit {
    override fun invoke(definition: BeanDefinition<NativeResultsNavContracts>) {
        // Appending with += keeps any secondary types already set on the definition instead of
        // replacing them.
        definition.secondaryTypes += INativeResultsNavContracts::class
    }
}

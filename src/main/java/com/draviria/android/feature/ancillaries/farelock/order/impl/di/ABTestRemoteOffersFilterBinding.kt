/*
 * Works as a Koin definition callback: it edits an already-built bean definition for
 * ABTestRemoteOffersFilter and creates no object itself.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ABTestRemoteOffersFilter
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.IRemoteOffersFilter
import org.koin.core.definition.BeanDefinition

// Also binds ABTestRemoteOffersFilter as IRemoteOffersFilter.
internal object ABTestRemoteOffersFilterBinding : (BeanDefinition<ABTestRemoteOffersFilter>) -> Unit {

    override fun invoke(definition: BeanDefinition<ABTestRemoteOffersFilter>) {
        // A new list replaces the old one and keeps every secondary type added earlier.
        definition.secondaryTypes = definition.secondaryTypes + IRemoteOffersFilter::class
    }
}

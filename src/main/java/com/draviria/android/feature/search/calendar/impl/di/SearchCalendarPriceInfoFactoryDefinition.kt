/*
 * Internal definition that creates the view model's PriceInfoFactory with a currency helper from
 * the scope.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceInfoFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchCalendarPriceInfoFactoryDefinition : Function2<Scope, ParametersHolder, PriceInfoFactory> {
    /**
     * Parameters are ignored, and a new factory is built on every invocation.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): PriceInfoFactory =
        PriceInfoFactory(scope.get<ICurrencyHelper>())
}

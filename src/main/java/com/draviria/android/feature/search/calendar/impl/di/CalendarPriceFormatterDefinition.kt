/*
 * Creates CalendarPriceFormatter for Koin, supplying the ICurrencyHelper resolved from the scope
 * and ignoring resolution parameters.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.calendar.impl.domain.CalendarPriceFormatter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CalendarPriceFormatterDefinition : Function2<Scope, ParametersHolder, CalendarPriceFormatter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CalendarPriceFormatter {
        // Looked up by the interface type, so whatever is bound as ICurrencyHelper is the one
        // used.
        val currencyHelper = scope.get<ICurrencyHelper>()
        return CalendarPriceFormatter(currencyHelper)
    }
}

/*
 * Adds ICalendarNavContracts as a secondary type on the CalendarNavContracts bean definition, so
 * Koin can resolve that interface to it.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.calendar.impl.navigation.CalendarNavContracts

import org.koin.core.definition.BeanDefinition

internal object AddNavContractsSecondaryType : Function1<BeanDefinition<CalendarNavContracts>, Unit> {
    override fun invoke(definition: BeanDefinition<CalendarNavContracts>) {
        // Appends to the existing list, so secondary types set earlier are kept.
        definition.secondaryTypes = definition.secondaryTypes + ICalendarNavContracts::class
    }
}

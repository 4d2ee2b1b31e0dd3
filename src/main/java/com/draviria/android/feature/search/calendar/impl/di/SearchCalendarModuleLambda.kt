/*
 * Registers the calendar search feature's dependencies with Koin when invoked on a module: one
 * view model, a set of factory definitions for repositories, request and response factories,
 * formatters, tracking and UI helpers, plus the definitions of serviceModule. The view model sits
 * at the top of the graph, and Koin builds each dependency from the definitions below when it is
 * resolved. Nothing here creates an instance eagerly; declaring a definition only tells Koin how
 * to build that type later.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.domain.ApolloCalendarPriceRepository
import com.draviria.android.feature.search.calendar.impl.domain.ApolloCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.domain.ApolloItineraryCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.domain.ApolloReturnItineraryCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.domain.CalendarPriceFormatter
import com.draviria.android.feature.search.calendar.impl.domain.RetrographCalendarPriceRepository
import com.draviria.android.feature.search.calendar.impl.domain.RetrographCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.navigation.CalendarNavContracts
import com.draviria.android.feature.search.calendar.impl.network.ApolloFilterRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloItineraryCalendarPricesRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloOptionsRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloReturnItineraryCalendarPricesRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.RetrographItineraryPricesCalendarRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.UmbrellaApolloClient
import com.draviria.android.feature.search.calendar.impl.network.VisibleDatesIntervalFactory
import com.draviria.android.feature.search.calendar.impl.tracking.CalendarEventFactory
import com.draviria.android.feature.search.calendar.impl.tracking.CalendarEventTracker
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerVisualFactory
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadCalendarPricesFacade
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadingIndicatorFactory
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadingPricesFactory
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.OnSelectedDaysUseCase
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceInfoFactory
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

/**
 * As a (Module) -> Unit, the object can be called directly or passed wherever that function type
 * is accepted; each call adds these definitions to the module it is given.
 */
internal object SearchCalendarModuleLambda : (Module) -> Unit {
    override fun invoke(module: Module) {
        // viewModelOf fills every constructor parameter through get() when the view model is
        // created. A missing definition therefore fails at injection time rather than when the
        // module loads.
        module.viewModelOf(::CalendarPickerViewModel)

        // factoryOf builds a fresh instance on every resolution, so none of these objects are
        // shared or cached between consumers. The order of declarations does not matter, because
        // dependencies are looked up only when an instance is requested.
        module.factoryOf(::ApolloCalendarPriceRepository)
        module.factoryOf(::ApolloCalendarPricesResponseFactory)
        module.factoryOf(::ApolloFilterRequestFactory)
        module.factoryOf(::ApolloItineraryCalendarPricesRequestFactory)
        module.factoryOf(::ApolloItineraryCalendarPricesResponseFactory)
        module.factoryOf(::ApolloOptionsRequestFactory)
        module.factoryOf(::ApolloRequestFactory)
        module.factoryOf(::ApolloReturnItineraryCalendarPricesRequestFactory)
        module.factoryOf(::ApolloReturnItineraryCalendarPricesResponseFactory)
        module.factoryOf(::CalendarEventFactory)
        module.factoryOf(::CalendarEventTracker)
        // The second argument is the options block that Koin applies to this definition; the one
        // on UmbrellaApolloClient is passed the same way.
        module.factoryOf(::CalendarNavContracts, AddNavContractsSecondaryType)
        module.factoryOf(::CalendarPickerVisualFactory)
        module.factoryOf(::CalendarPriceFormatter)
        module.factoryOf(::LoadCalendarPricesFacade)
        module.factoryOf(::LoadingIndicatorFactory)
        module.factoryOf(::LoadingPricesFactory)
        module.factoryOf(::OnSelectedDaysUseCase)
        module.factoryOf(::PriceInfoFactory)
        module.factoryOf(::RetrographCalendarPriceRepository)
        module.factoryOf(::RetrographCalendarPricesResponseFactory)
        module.factoryOf(::RetrographItineraryPricesCalendarRequestFactory)
        module.factoryOf(::UmbrellaApolloClient, AddUmbrellaClientSecondaryType)
        module.factoryOf(::VisibleDatesIntervalFactory)

        // Including serviceModule loads its definitions whenever this module is loaded, so types
        // resolved here may come from either module.
        module.includes(serviceModule)
    }
}

/*
 * Registers the price alert feature's screens, use cases, request and domain factories, tracking
 * and network client with Koin. Each constructor reference has its parameters resolved from the
 * same graph, so every type they take must be defined here or in a loaded module. Everything other
 * than the view models is a factory, so each injection builds a fresh instance and nothing is
 * shared between consumers.
 */
package com.draviria.android.feature.search.pricealert.impl.di

import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.search.pricealert.api.IPriceAlertNavContracts
import com.draviria.android.feature.search.pricealert.api.usecase.IDeletePriceAlertUseCase
import com.draviria.android.feature.search.pricealert.impl.deeplink.PriceAlertsParserComponent
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlertDealsFactory
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlertsEngine
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlertsFactory
import com.draviria.android.feature.search.pricealert.impl.domain.UmbrellaCreatePriceAlertEngine
import com.draviria.android.feature.search.pricealert.impl.domain.tracking.PriceAlertEventFactory
import com.draviria.android.feature.search.pricealert.impl.domain.tracking.PriceAlertEventTracker
import com.draviria.android.feature.search.pricealert.impl.domain.usecase.CreateBookingDeepLinkUseCase
import com.draviria.android.feature.search.pricealert.impl.domain.usecase.CreatePriceAlertSharingLinkUseCase
import com.draviria.android.feature.search.pricealert.impl.domain.usecase.DeletePriceAlertUseCase
import com.draviria.android.feature.search.pricealert.impl.navigation.PriceAlertNavContracts
import com.draviria.android.feature.search.pricealert.impl.network.CreatePriceAlertRequestFactory
import com.draviria.android.feature.search.pricealert.impl.network.PlexusApolloClient
import com.draviria.android.feature.search.pricealert.impl.network.PriceAlertsRequestFactory
import com.draviria.android.feature.search.pricealert.impl.ui.create.PriceAlertPickerViewModel
import com.draviria.android.feature.search.pricealert.impl.ui.detail.PriceAlertDetailViewModel
import com.draviria.android.feature.search.pricealert.impl.ui.list.PriceAlertListViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val priceAlertModule = module {

    // viewModelOf ties each instance to its ViewModelStoreOwner, so it survives configuration
    // changes, unlike the factories below.
    viewModelOf(::PriceAlertDetailViewModel)

    viewModelOf(::PriceAlertListViewModel)

    viewModelOf(::PriceAlertPickerViewModel)

    factoryOf(::CreatePriceAlertSharingLinkUseCase)

    // The bind block adds the interface as a second lookup type, so callers asking for
    // IDeletePriceAlertUseCase receive this implementation.
    factoryOf(::DeletePriceAlertUseCase) {
        bind<IDeletePriceAlertUseCase>()
    }

    factoryOf(::CreateBookingDeepLinkUseCase)

    factoryOf(::CreatePriceAlertRequestFactory)

    factoryOf(::PriceAlertEventTracker)

    factoryOf(::PriceAlertEventFactory)

    // Bound to ParserComponent so deep-link code that resolves that type can obtain this parser
    // without depending on the impl package.
    factoryOf(::PriceAlertsParserComponent) {
        bind<ParserComponent>()
    }

    factoryOf(::PriceAlertNavContracts) {
        bind<IPriceAlertNavContracts>()
    }

    factoryOf(::PriceAlertsEngine)

    factoryOf(::PriceAlertsFactory)

    factoryOf(::PriceAlertDealsFactory)

    factoryOf(::PriceAlertsRequestFactory)

    factoryOf(::UmbrellaCreatePriceAlertEngine)

    // As a factory, every class that injects the client gets its own instance rather than one
    // shared client.
    factoryOf(::PlexusApolloClient)

    // Loading this module also loads serviceModule's definitions.
    includes(serviceModule)
}

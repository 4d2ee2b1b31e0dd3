/*
 * Registers the credit balance feature's classes with Koin so that screens, deep links and
 * navigation can resolve them by type. The two view models use Koin's viewModel definition, and
 * everything else uses factory, so each lookup builds a new object instead of sharing one.
 * Requests flow from the view models through the use case and the repositories, which convert
 * network results with the mappers and reach the network through the Apollo client wrapper.
 */
package com.draviria.android.feature.creditbalance.impl.di

import com.apollographql.apollo3.ApolloClient
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.creditbalance.api.navigation.ICreditBalanceNavContracts
import com.draviria.android.feature.creditbalance.impl.deeplink.AccountCreditBalanceParserComponent
import com.draviria.android.feature.creditbalance.impl.domain.CreditBalanceRepository
import com.draviria.android.feature.creditbalance.impl.domain.TransactionHistoryRepository
import com.draviria.android.feature.creditbalance.impl.domain.tracking.CreditBalanceEventTracker
import com.draviria.android.feature.creditbalance.impl.domain.usecase.EvaluateFeedbackRequestUseCase
import com.draviria.android.feature.creditbalance.impl.navigation.CreditBalanceNavContracts
import com.draviria.android.feature.creditbalance.impl.network.PlexusApolloClient
import com.draviria.android.feature.creditbalance.impl.network.mapper.CreditBalanceMapper
import com.draviria.android.feature.creditbalance.impl.network.mapper.TransactionHistoryMapper
import com.draviria.android.feature.creditbalance.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.creditbalance.impl.ui.creditbalance.CreditBalanceViewModel
import com.draviria.android.feature.creditbalance.impl.ui.transactionhistory.TransactionHistoryViewModel
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each get call whose type is not declared in this module must be supplied by another loaded
 * module, or Koin fails when that definition is first resolved.
 */
val creditBalanceModule = module {
    // The arguments are positional, so their order must match the CreditBalanceViewModel
    // constructor.
    viewModel {
        CreditBalanceViewModel(
            get<ILoginEngine>(),
            get<CreditBalanceRepository>(),
            get<EvaluateFeedbackRequestUseCase>(),
            get<CreditBalanceEventTracker>(),
            get<IKiwiCookieManager>()
        )
    }
    viewModel { TransactionHistoryViewModel(get<TransactionHistoryRepository>()) }

    // Because this is a factory, the use case receives its own TransactionHistoryRepository,
    // separate from the one that TransactionHistoryViewModel gets.
    factory {
        EvaluateFeedbackRequestUseCase(
            remoteConfig = get<RemoteConfig>(),
            featureConfig = get<FeatureConfig>(),
            transactionHistoryRepository = get<TransactionHistoryRepository>()
        )
    }

    // Both repositories take the same CoroutineScope type from the graph as appScope, but each
    // resolution still creates a new repository, so no repository state is shared between
    // consumers.
    factory {
        CreditBalanceRepository(
            appScope = get<CoroutineScope>(),
            loginEngine = get<ILoginEngine>(),
            creditBalanceMapper = get<CreditBalanceMapper>(),
            plexusApolloClient = get<PlexusApolloClient>()
        )
    }

    factory {
        TransactionHistoryRepository(
            appScope = get<CoroutineScope>(),
            loginEngine = get<ILoginEngine>(),
            transactionHistoryMapper = get<TransactionHistoryMapper>(),
            plexusApolloClient = get<PlexusApolloClient>()
        )
    }

    factory {
        CreditBalanceMapper(
            currencyHelper = get<ICurrencyHelper>()
        )
    }

    factory {
        TransactionHistoryMapper(
            currencyHelper = get<ICurrencyHelper>()
        )
    }

    // The wrapper receives an ApolloClient.Builder instead of a built client.
    factory {
        PlexusApolloClient(
            apolloClientBuilder = get<ApolloClient.Builder>()
        )
    }

    // The bind call also registers this component under ParserComponent, so lookups by that
    // interface can return it.
    factory {
        AccountCreditBalanceParserComponent(
            featureConfig = get<FeatureConfig>(),
            tabNavigationContracts = get<ITabNavigationContracts>()
        )
    } bind ParserComponent::class

    factory {
        CreditBalanceNavContracts()
    } bind ICreditBalanceNavContracts::class

    // Any request for IRemoteConfigProvider resolved through this definition returns a new
    // RemoteConfigProvider.
    factory {
        RemoteConfigProvider()
    } bind IRemoteConfigProvider::class

    factory {
        CreditBalanceEventTracker(
            eventSender = get<EventSender>(),
        )
    }
}

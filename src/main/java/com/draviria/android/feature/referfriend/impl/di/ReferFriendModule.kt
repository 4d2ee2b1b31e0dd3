/*
 * Registers the refer-a-friend feature's dependencies in a Koin module. Stateless helpers are
 * declared as factories, so every lookup builds a new instance. The repository is a single
 * instance, shared by everything that asks for it. View models are tied to the Android ViewModel
 * lifecycle. Navigation contracts and the deep-link parser are also registered under interface
 * types, so callers can look them up by those types.
 */
package com.draviria.android.feature.referfriend.impl.di

import com.apollographql.apollo3.ApolloClient
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.referfriend.api.navigation.IReferFriendNavContracts
import com.draviria.android.feature.referfriend.impl.deeplink.ReferFriendParserComponent
import com.draviria.android.feature.referfriend.impl.domain.ReferFriendRepository
import com.draviria.android.feature.referfriend.impl.domain.usecase.DetermineInvitationScreenModeUseCase
import com.draviria.android.feature.referfriend.impl.domain.usecase.MapSubmitReferralTokenResultUseCase
import com.draviria.android.feature.referfriend.impl.domain.usecase.MapValidateReferralTokenResultUseCase
import com.draviria.android.feature.referfriend.impl.navigation.ReferFriendNavContracts
import com.draviria.android.feature.referfriend.impl.network.PlexusApolloClient
import com.draviria.android.feature.referfriend.impl.network.ReferFriendRemoteDataSource
import com.draviria.android.feature.referfriend.impl.network.mapper.LinkageUpdateMapper
import com.draviria.android.feature.referfriend.impl.network.mapper.PromoValuesMapper
import com.draviria.android.feature.referfriend.impl.network.mapper.ReferFriendMapper
import com.draviria.android.feature.referfriend.impl.network.mapper.SubmitReferralTokenMapper
import com.draviria.android.feature.referfriend.impl.network.mapper.TokenValidationMapper
import com.draviria.android.feature.referfriend.impl.tracking.ReferFriendEventFactory
import com.draviria.android.feature.referfriend.impl.tracking.ReferFriendEventTracker
import com.draviria.android.feature.referfriend.impl.ui.controls.ReferFriendBannerViewModel
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationErrorViewModel
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationLoginSuccessViewModel
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationViewModel
import com.draviria.android.feature.referfriend.impl.ui.referfriend.ReferFriendViewModel
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * With createdAtStart false, no definition here is built when Koin starts; each instance is built
 * on its first lookup.
 */
val referFriendModule: Module = module(createdAtStart = false) {

    factory { LinkageUpdateMapper() }
    factory { PromoValuesMapper() }
    factory { ReferFriendMapper() }
    factory { SubmitReferralTokenMapper() }
    factory { TokenValidationMapper() }

    // Each get() is resolved by the type of the matching constructor parameter. If that type has
    // no binding in any loaded module, resolution fails at runtime when this definition is first
    // requested.
    factory { ReferFriendRemoteDataSource(get(), get(), get()) }

    // As a single, one instance lives as long as the Koin context, so any state it holds is shared
    // by all callers.
    single { ReferFriendRepository(get(), get(), get(), get(), get(), get()) }

    factory { DetermineInvitationScreenModeUseCase(get()) }
    factory { MapSubmitReferralTokenResultUseCase(get()) }
    factory { MapValidateReferralTokenResultUseCase(get()) }

    // Koin's viewModel binding ties each instance to the requesting owner's ViewModel store, so it
    // outlives configuration changes.
    viewModel { InvitationViewModel(get(), get(), get(), get()) }
    viewModel { InvitationErrorViewModel(get(), get()) }
    viewModel { InvitationLoginSuccessViewModel(get()) }
    viewModel { ReferFriendBannerViewModel(get(), get(), get()) }
    viewModel { ReferFriendViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // Adding IReferFriendNavContracts as a secondary type lets callers resolve it by that
    // interface; each lookup still gets a new instance.
    factory { ReferFriendNavContracts() }.onOptions {
        secondaryTypes += IReferFriendNavContracts::class
    }

    factory { ReferFriendEventFactory() }
    factory { ReferFriendEventTracker(get(), get()) }

    // The explicit type argument makes Koin look up the ApolloClient.Builder binding rather than
    // infer the type from the parameter.
    factory {
        PlexusApolloClient(
            get<ApolloClient.Builder>(),
        )
    }

    // The bind call also registers this definition under ParserComponent, so a lookup by that type
    // can return it.
    factory { ReferFriendParserComponent(get<FeatureConfig>(), get<ITabNavigationContracts>()) } bind ParserComponent::class
}

/*
 * Registers the privacy feature's classes with Koin, which fills each constructor's parameters
 * from this container by type. Most entries are factories that build a new instance on every
 * lookup, and three also bind an interface, so callers asking for the interface get the
 * implementation. DataStoreProvider is the one single, shared by everything that injects it.
 */
package com.draviria.android.feature.privacy.impl.di

import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.privacy.api.domain.usecase.IIsUserTrackingConsentPendingUseCase
import com.draviria.android.feature.privacy.api.navigation.IPrivacyNavContracts
import com.draviria.android.feature.privacy.impl.data.mapper.UserTrackingConsentMapper
import com.draviria.android.feature.privacy.impl.data.repository.PrivacyRepository
import com.draviria.android.feature.privacy.impl.data.source.DataStoreProvider
import com.draviria.android.feature.privacy.impl.domain.tracking.PrivacyEventFactory
import com.draviria.android.feature.privacy.impl.domain.tracking.PrivacyEventTracker
import com.draviria.android.feature.privacy.impl.domain.usecase.IsUserTrackingConsentPendingUseCase
import com.draviria.android.feature.privacy.impl.navigation.PrivacyNavContracts
import com.draviria.android.feature.privacy.impl.ui.PrivacySettingsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

public val privacyModule: Module = module {
    // With bind, a request for IPrivacyRepository returns a new PrivacyRepository, and the
    // concrete type stays resolvable as well.
    factoryOf(::PrivacyRepository) bind IPrivacyRepository::class
    factoryOf(::IsUserTrackingConsentPendingUseCase) bind IIsUserTrackingConsentPendingUseCase::class
    factoryOf(::UserTrackingConsentMapper)
    factoryOf(::PrivacyEventFactory)
    factoryOf(::PrivacyEventTracker)
    // singleOf creates one instance on first request and reuses it afterwards.
    singleOf(::DataStoreProvider)
    factoryOf(::PrivacyNavContracts) bind IPrivacyNavContracts::class
    // viewModelOf ties the instance to its ViewModel owner, so it survives configuration changes
    // rather than being rebuilt per lookup.
    viewModelOf(::PrivacySettingsViewModel)
}

/*
 * Declares the Koin dependency graph for onboarding: the step view models, use cases, event
 * tracking, preference storage and two adapters that serve other features' contracts.
 * Constructor-reference registrations make Koin resolve each constructor parameter from
 * definitions in this or other loaded modules, so every such parameter type must be registered
 * somewhere before it is resolved. Every definition except the view models is a factory, so each
 * injection gets a fresh instance and any shared state has to live outside these objects.
 */
package com.draviria.android.feature.onboarding.di

import com.draviria.android.feature.onboarding.domain.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventFactory
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CheckRequiredOnboardingUseCase
import com.draviria.android.feature.onboarding.domain.usecase.CompleteOnboardingUseCase
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.onboarding.domain.usecase.FetchCurrencyUseCase
import com.draviria.android.feature.onboarding.domain.usecase.IsScreenNeededUseCase
import com.draviria.android.feature.onboarding.domain.usecase.ResetOnboardingUseCase
import com.draviria.android.feature.onboarding.domain.usecase.ResolveStepsUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SaveCurrencyUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SaveHomeLocationUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SkipOnboardingUseCase
import com.draviria.android.feature.onboarding.preferences.PreferenceProvider
import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import com.draviria.android.feature.onboarding.ui.currency.StepCurrencyViewModel
import com.draviria.android.feature.onboarding.ui.homeairport.StepHomeAirportViewModel
import com.draviria.android.feature.onboarding.ui.login.StepLoginViewModel
import com.draviria.android.feature.onboarding.ui.notification.StepNotificationViewModel
import com.draviria.android.feature.onboarding.ui.pricealerts.StepPriceAlertsViewModel
import com.draviria.android.feature.onboarding.ui.search.StepSearchViewModel
import com.draviria.android.feature.onboarding.ui.trackingconsent.StepTrackingViewModel
import com.draviria.android.feature.onboarding.ui.welcome.StepWelcomeViewModel
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * None of these definitions is resolvable until this module value is loaded into Koin.
 */
val onboardingModule = module {

    // ViewModels
    viewModelOf(::StepsViewModel)
    // View models resolved through Koin's view model delegates are held by their
    // ViewModelStoreOwner, so they persist across configuration changes instead of being rebuilt
    // on each injection.
    viewModelOf(::StepCurrencyViewModel)
    viewModelOf(::StepLoginViewModel)
    viewModelOf(::StepHomeAirportViewModel)
    viewModelOf(::StepNotificationViewModel)
    viewModelOf(::StepWelcomeViewModel)
    viewModelOf(::StepSearchViewModel)
    viewModelOf(::StepPriceAlertsViewModel)
    viewModelOf(::StepTrackingViewModel)

    // UseCases
    factoryOf(::CheckRequiredOnboardingUseCase)
    // Each request creates a new use case, so two view models never share one instance.
    factoryOf(::CompleteOnboardingUseCase)
    factoryOf(::CompleteScreenUseCase)
    factoryOf(::FetchCurrencyUseCase)
    factoryOf(::IsScreenNeededUseCase)
    factoryOf(::ResetOnboardingUseCase)
    factoryOf(::ResolveStepsUseCase)
    factoryOf(::SaveCurrencyUseCase)
    factoryOf(::SaveHomeLocationUseCase)
    factoryOf(::SkipOnboardingUseCase)

    // Tracking
    /**
     * Tracker built from [EventSender][com.draviria.android.feature.tracking.sender.EventSender]
     * and [OnboardingEventFactory].
     */
    factoryOf(::OnboardingEventTracker)
    // Order inside a module does not matter: definitions resolve lazily, so the tracker declared
    // above can depend on this factory.
    factoryOf(::OnboardingEventFactory)

    // Persistence
    factoryOf(::OnboardingPreferences)

    // Cross-feature adapters (contract → onboarding impl)
    factoryOf(::RemoteConfigProvider) bind IRemoteConfigProvider::class
    // The lambda calls the no-argument constructor itself, so nothing is injected into
    // PreferenceProvider; the bind makes requests for IPreferenceProvider return a new
    // PreferenceProvider each time.
    factory { PreferenceProvider() }.bind(IPreferenceProvider::class)
}

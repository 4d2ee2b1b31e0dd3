package com.draviria.android.feature.onboarding.di

import com.draviria.android.feature.onboarding.domain.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventFactory
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CheckRequiredOnboardingUseCase
import com.draviria.android.feature.onboarding.domain.usecase.CompleteOnboardingUseCase
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.onboarding.domain.usecase.FetchCurrencyUseCase
import com.draviria.android.feature.onboarding.domain.usecase.IsScreenNeededUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SkipOnboardingUseCase
import com.draviria.android.feature.onboarding.preferences.PreferenceProvider
import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import org.koin.dsl.module

/**
 * Every definition here is a factory, so each get() builds a new instance. Types not declared in
 * this module must come from another loaded Koin module, or resolution throws when get() runs.
 */
val onboardingModule = module {

    factory<OnboardingEventFactory> { OnboardingEventFactory() }

    /**
     * Tracker built from [EventSender][com.draviria.android.feature.tracking.sender.EventSender]
     * and [OnboardingEventFactory].
     */
    factory<OnboardingEventTracker> { OnboardingEventTracker(get(), get()) }

    /**
     * Its dependencies are resolved lazily, each time the passed function is called.
     */
    factory<PreferenceProvider> { PreferenceProvider({ get() }, { get() }, { get() }) }

    factory<RemoteConfigProvider> { RemoteConfigProvider() }

    // Fetch Currency UseCase
    factory<FetchCurrencyUseCase> { FetchCurrencyUseCase(get()) }

    // Each use case gets its own OnboardingPreferences, so they share state only through the
    // dependency passed in here.
    factory<OnboardingPreferences> { OnboardingPreferences(get()) }

    // Check Required Onboarding UseCase
    factory<CheckRequiredOnboardingUseCase> {
        // Named arguments only label parameters. Each get() resolves by the parameter's type.
        CheckRequiredOnboardingUseCase(
            featureConfig = get(),
            resolveStepsUseCase = get(),
            onboardingPreferences = get()
        )
    }

    // Is Screen Needed UseCase
    factory<IsScreenNeededUseCase> {
        IsScreenNeededUseCase(
            loginEngine = get(),
            homeLocationEngine = get(),
            currencyHelper = get(),
            notificationPermissionRepository = get(),
            isUserTrackingConsentPendingUseCase = get()
        )
    }

    // Skip Onboarding UseCase
    factory<SkipOnboardingUseCase> {
        SkipOnboardingUseCase(
            appScope = get(),
            resolveStepsUseCase = get(),
            onboardingPreferences = get(),
            eventTracker = get()
        )
    }

    // Complete Screen UseCase
    factory<CompleteScreenUseCase> {
        // isScreenNeededUseCase resolves the factory above, building a fresh IsScreenNeededUseCase
        // with its own dependencies.
        CompleteScreenUseCase(
            applicationScope = get(),
            loginEngine = get(),
            onboardingPreferences = get(),
            isScreenNeededUseCase = get(),
            eventTracker = get()
        )
    }

    // Complete Onboarding UseCase
    factory<CompleteOnboardingUseCase> {
        CompleteOnboardingUseCase(
            applicationScope = get(),
            resolveStepsUseCase = get(),
            onboardingPreferences = get()
        )
    }
}

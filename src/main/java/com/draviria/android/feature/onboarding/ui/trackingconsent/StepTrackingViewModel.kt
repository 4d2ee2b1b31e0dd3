/*
 * Backs the tracking consent onboarding step. It reports when the screen is shown and handles
 * accepting all tracking. acceptAll runs one coroutine in viewModelScope, and each step finishes
 * before the next starts: it stores the consent, reports the new preferences, completes the
 * Tracking screen for the given source, and then emits RefreshAction through the delegated
 * navigation interface.
 */
package com.draviria.android.feature.onboarding.ui.trackingconsent

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.launch

internal class StepTrackingViewModel(
    arguments: Arguments,
    private val eventTracker: OnboardingEventTracker,
    private val completeScreenUseCase: CompleteScreenUseCase,
    private val privacyRepository: IPrivacyRepository
) : ComposeViewModel(),
    INavigationDelegate<StepTrackingViewModel.NavigationAction> by NavigationDelegate() {

    private val source = arguments.source

    fun onDisplayed() {
        eventTracker.onTrackingScreenDisplayed()
    }

    fun acceptAll() {
        viewModelScope.launch {
            // Both flags are true, so accepting grants performance/analytics and
            // marketing/advertisement consent together.
            val consent = UserTrackingConsent(true, true)

            privacyRepository.setUserTrackingConsent(consent)
            reportTrackingPreferenceChanged(consent)
            completeScreenUseCase(Screen.Tracking, source)

            // Sent last, so navigation happens only after consent is stored and the step is
            // completed; if an earlier call throws, this line is never reached.
            sendNavigationAction(NavigationAction.RefreshAction)
        }
    }

    private fun reportTrackingPreferenceChanged(newValue: UserTrackingConsent) {
        eventTracker.onTrackingPreferenceChanged(
            newValue.performanceAndAnalytics,
            newValue.marketingAndAdvertisement
        )
    }

    /**
     * Carries the Source that acceptAll passes to completeScreenUseCase.
     */
    class Arguments(val source: Source) : PersistentData

    sealed interface NavigationAction {
        data object RefreshAction : NavigationAction
    }
}

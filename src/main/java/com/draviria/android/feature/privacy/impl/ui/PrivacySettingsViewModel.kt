/*
 * Backs the privacy settings screen. A state flow holds the consent being edited, and switch
 * events replace it. A save writes the consent to the repository, reports it as an event and then
 * asks the screen to finish through the navigation delegate.
 */
package com.draviria.android.feature.privacy.impl.ui

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.privacy.impl.domain.tracking.PrivacyEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The switches edit a temporary consent, starting from the stored one (nothing allowed when none
 * is stored); it is stored only by Accept all or Save settings, which then finish the screen.
 */
internal class PrivacySettingsViewModel(
    private val privacyRepository: IPrivacyRepository,
    private val eventTracker: PrivacyEventTracker,
) : ComposeViewModel(),
    INavigationDelegate<PrivacySettingsViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Starts as a default consent so the switches have a value before the stored one arrives; the
     * screen only sees the read-only view below.
     */
    private val tempConsent = MutableStateFlow(UserTrackingConsent())
    val consent: StateFlow<UserTrackingConsent> = tempConsent.asStateFlow()

    init {
        viewModelScope.launch {
            // Reads only the first stored value, so later repository changes do not overwrite what
            // the user is editing; a null keeps the default.
            privacyRepository.userTrackingConsent.first()?.let { tempConsent.value = it }
        }
    }

    /**
     * Each switch change sends a whole new consent, so the view builds the full object and this
     * method just replaces the value.
     */
    fun onEvent(event: Event) {
        when (event) {
            is Event.UpdateTempConsent -> tempConsent.value = event.consent
            // Accept all ignores the edited switches and saves a consent with both flags set to
            // true.
            Event.AcceptAllClick -> save(UserTrackingConsent(performanceAndAnalytics = true, marketingAndAdvertisement = true))
            // Saves whatever the switches hold at the moment of the click.
            Event.SaveSettingsClick -> save(tempConsent.value)
        }
    }

    /**
     * Runs in the view model scope in a fixed order: store, then report, then finish. If storing
     * throws, nothing is reported and the screen stays open.
     */
    private fun save(consent: UserTrackingConsent) {
        viewModelScope.launch {
            privacyRepository.setUserTrackingConsent(consent)
            eventTracker.onUserPreferencesChanged(consent)
            sendNavigationAction(NavigationAction.FinishAction)
        }
    }

    sealed interface Event {
        data class UpdateTempConsent(val consent: UserTrackingConsent) : Event
        data object AcceptAllClick : Event
        data object SaveSettingsClick : Event
    }

    sealed interface NavigationAction {
        data object FinishAction : NavigationAction
    }
}

/*
 * Exposes the emergency banner for the travel form and handles taps on it. The banner value is
 * derived from a single flag recording whether the user closed it: while the flag is false, the
 * repository is read on the default dispatcher, only a non-null valid banner is kept, and a
 * display event is tracked. Once the flag becomes true, the exposed value is null. A banner click
 * tracks a tap and sends a web view navigation action carrying the given url.
 */
package com.draviria.android.feature.search.travelform.impl.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.travelform.impl.domain.ISearchEmergencyBannerRepository
import com.draviria.android.feature.search.travelform.impl.domain.SearchEmergencyBanner
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.ui.event.EmergencyBannerNavigationAction
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class EmergencyBannerViewModel(
    override val state: SavedStateHandle,
    dispatchers: Dispatchers,
    private val emergencyBannerRepository: ISearchEmergencyBannerRepository,
    private val formEventTracker: TravelFormEventTracker,
) : ComposeViewModel(), ISavedStateHolder, INavigationDelegate<EmergencyBannerNavigationAction> by NavigationDelegate() {

    /**
     * Starts false and is the only input to emergencyBanner, so each change to it re-runs the
     * mapping below.
     */
    private val bannerClosedByUser by savedMutableStateFlow(false, viewModelScope)

    val emergencyBanner: StateFlow<SearchEmergencyBanner?> = bannerClosedByUser
        .map {
            // Once closed, the repository is not queried and no display event is tracked.
            if (it) {
                null
            } else {
                // Only valid banners are shown and tracked as displayed
                val bannerIfAny = emergencyBannerRepository.getEmergencyBanner()
                if (bannerIfAny != null && !bannerIfAny.isNotValid()) {
                    formEventTracker.onBannerDisplayed()
                    bannerIfAny
                } else {
                    null
                }
            }
        }
        .flowOn(dispatchers.default)
        .stateIn(null)

    fun onBannerClick(url: String) {
        formEventTracker.onBannerTapped()
        sendNavigationAction(EmergencyBannerNavigationAction.ShowWebView(url))
    }

    fun onCloseClick() {
        formEventTracker.onBannerTapped()
        // Flipping the flag makes emergencyBanner emit null, hiding the banner.
        bannerClosedByUser.value = true
    }
}

/*
 * Holds the UI state for a price alert list and reacts to sign-in and notification permission
 * changes. Each account emission that passes distinctAccounts starts a load through the engine,
 * and the result replaces the alert list. The list stays in memory: deletions filter it locally,
 * and the next load overwrites it. Banner visibility combines the permission flow with an A/B
 * variant check. A second permission flow, collected from init, refreshes the permission status
 * when permission turns up while marked permanently denied.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.notification.banner.api.remoteconfig.NotificationBannerAbTest
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlertsEngine
import com.draviria.android.feature.search.pricealert.impl.domain.tracking.PriceAlertEventTracker
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
internal class PriceAlertListViewModel(
    loginEngine: ILoginEngine,
    networkHelper: NetworkHelper,
    private val abTestConfig: AbTestConfig,
    private val eventTracker: PriceAlertEventTracker,
    private val notificationPermissionRepository: INotificationPermissionRepository,
    private val priceAlertsEngine: PriceAlertsEngine,
    private val cookieManager: IKiwiCookieManager,
) : ComposeViewModel() {

    /**
     * Loading runs as a side effect of this flow. With no alerts yet, the full loading flag is
     * used; once alerts exist, a later account change uses the swipe-refresh flag instead. For
     * example, a guest with three alerts who signs in triggers a refresh, not a full load.
     */
    val isSignedIn =
        loginEngine.account
            .distinctAccounts()
            .onEach { loadPriceAlerts(refresh = priceAlerts.value.isNotEmpty()) }
            .map { it is Account.User }
            .stateIn(false)

    val isInternetAvailable = networkHelper.connectivityState

    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()

    private val _swipeRefreshing = MutableStateFlow(false)
    val swipeRefreshing = _swipeRefreshing.asStateFlow()

    private val _priceAlerts = MutableStateFlow<ImmutableList<PriceAlert>>(persistentListOf())
    val priceAlerts = _priceAlerts.asStateFlow()

    /**
     * True only when permission is missing and the variant is in validBannerVariants. For example,
     * no permission under BannerOnAll gives true, while granted permission gives false under any
     * variant.
     */
    val showNotificationBanner: StateFlow<Boolean> =
        notificationPermissionRepository.hasNotificationPermission
            .map { notificationPermissionGranted ->
                notificationPermissionGranted.not() && isBannerEnabled()
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false,
            )

    // Permission granted while it was marked as permanently denied, i.e. the user enabled it in the system settings
    private val permissionGrantedFromSettings: Flow<Boolean> =
        combine(
            flow = notificationPermissionRepository.hasNotificationPermission,
            flow2 = notificationPermissionRepository.permissionPermanentlyDenied,
        ) { hasPermission, permissionPermanentlyDenied ->
            hasPermission && permissionPermanentlyDenied
        }.onEach { settingsPermissionGranted ->
            if (settingsPermissionGranted) onPermissionGranted()
        }

    /**
     * The onEach in permissionGrantedFromSettings runs only while the flow is collected, so
     * without this launch a permission enabled in system settings would never trigger a status
     * refresh.
     */
    init {
        permissionGrantedFromSettings
            .launchIn(scope = viewModelScope)
    }

    internal fun isBannerEnabled(): Boolean =
        abTestConfig.getVariant(NotificationBannerAbTest) in validBannerVariants

    /**
     * Sets the UI cookie and then records the list-displayed event, once per call.
     */
    fun onDisplay() {
        cookieManager.setCookie(Cookie.UiCookie())
        eventTracker.trackPriceAlertListDisplayed()
    }

    fun onSwipeRefresh() {
        loadPriceAlerts(refresh = true)
    }

    /**
     * A null id leaves the list unchanged. Every alert with a matching id is removed, and the
     * engine is not called here.
     */
    fun onPriceAlertDeleted(id: String?) {
        if (id == null) return

        _priceAlerts.value = priceAlerts.value
            .filter { it.id != id }
            .toImmutableList()
    }

    /**
     * Runs in viewModelScope, so the repository update is dropped if the ViewModel is cleared
     * first.
     */
    fun onPermissionPermanentDenial() {
        viewModelScope.launch {
            notificationPermissionRepository.markPermissionAsPermanentlyDenied()
        }
    }

    /**
     * Asks the repository to re-read the permission; hasNotificationPermission then drives the
     * banner and settings flows.
     */
    fun onPermissionGranted() {
        viewModelScope.launch {
            notificationPermissionRepository.refreshPermissionStatus()
        }
    }

    /**
     * Only one flag is raised, but both are cleared after the load, so whichever was set resets
     * without tracking which.
     */
    private fun loadPriceAlerts(refresh: Boolean) {
        if (refresh) _swipeRefreshing.value = true else _loading.value = true
        viewModelScope.launch {
            _priceAlerts.value = priceAlertsEngine.load().toImmutableList()
            _swipeRefreshing.value = false
            _loading.value = false
        }
    }

    /**
     * Builds a new list on each read. These five variants enable the banner, and any other variant
     * hides it.
     */
    private val validBannerVariants: List<NotificationBannerAbTest.Variant>
        get() = listOf(
            NotificationBannerAbTest.Variant.BannerOn,
            NotificationBannerAbTest.Variant.BannerPriceAlerts,
            NotificationBannerAbTest.Variant.BannerNotificationsPriceAlerts,
            NotificationBannerAbTest.Variant.BannerPriceAlertsOffers,
            NotificationBannerAbTest.Variant.BannerOnAll,
        )
}

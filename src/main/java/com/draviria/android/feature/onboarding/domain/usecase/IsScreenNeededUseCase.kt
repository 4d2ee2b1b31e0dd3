package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.privacy.api.domain.usecase.IIsUserTrackingConsentPendingUseCase
import kotlinx.coroutines.flow.first

/**
 * Whether a step still has something for the user to fill in: tracking while consent is pending,
 * login while nobody is logged in; the other steps are always needed.
 */
class IsScreenNeededUseCase(
    private val isUserTrackingConsentPendingUseCase: IIsUserTrackingConsentPendingUseCase,
    private val loginEngine: ILoginEngine
) {

    suspend operator fun invoke(screen: Screen): Boolean = when (screen) {
        Screen.Tracking -> isUserTrackingConsentPendingUseCase().first()
        Screen.Login -> !loginEngine.isLoggedIn
        Screen.Welcome,
        Screen.Search,
        Screen.PriceAlerts,
        Screen.Notification,
        Screen.Currency,
        Screen.HomeAirport,
        -> true
    }
}

/*
 * Keeps the event sender's account details up to date. After the app prerequisites complete, each
 * signal on the tracking invalidator's account flow is debounced by one second. The signal then
 * rebuilds an AccountInfo from the login engine and currency helper, which is set on the sender.
 */
package com.draviria.android.app.main.core.tracking.collector

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.collector.domain.info.AccountInfo
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.common.GlobalProperties.UserSigninType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class AccountTrackingCollector(
    private val appScope: CoroutineScope,
    private val eventSender: EventSender,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val trackingInvalidator: TrackingInvalidator,
    private val currencyHelper: ICurrencyHelper,
    private val loginEngine: ILoginEngine,
) : ITrackingCollector {

    override fun initialize() {
        appScope.launch {
            // The subscription starts only after the prerequisites complete, so signals emitted
            // earlier are seen only if the flow replays them.
            awaitAppPrerequisitesUseCase.invoke()
            subscribeToAccountInvalidation()
        }
    }

    private fun subscribeToAccountInvalidation() {
        trackingInvalidator.account
            .debounce(1.seconds)
            .onEach {
                eventSender.setAccountInfo(collectAccountInfo())
            }.launchIn(appScope)
    }

    private fun collectAccountInfo(): AccountInfo {
        val account = loginEngine.account.value

        // A signed-in user maps to Account and a single booking to Guest. Any other value,
        // including null, maps to Anonymous.
        val userType = when (account) {
            is Account.User -> UserSigninType.Account
            is Account.SingleBooking -> UserSigninType.Guest
            else -> UserSigninType.Anonymous
        }

        // accountId and email are null when there is no user or account.
        return AccountInfo(
            userSignInType = userType,
            isLoggedIn = loginEngine.isLoggedIn(),
            accountId = loginEngine.user?.id,
            email = loginEngine.account.value?.email,
            currency = currencyHelper.selectedCurrencyCode,
        )
    }
}

/*
 * Subscribes at creation to currency changes and to the home location flag. It also runs a pass on
 * foregrounding when a User is signed in.
 */
package com.draviria.android.feature.account.impl.domain.synchronization

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.impl.domain.AccountAppUsageReporter
import com.draviria.android.feature.account.impl.domain.HomeLocationEngine
import com.draviria.android.feature.account.impl.domain.PropertiesRepository
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Starts a synchronization when the app comes to the foreground with a user signed in, marks
 * a currency the user picks to be sent to the server, and sends home locations marked to be sent.
 */
class SynchronizationScheduler(
    private val coroutineScope: CoroutineScope,
    private val loginEngine: ILoginEngine,
    private val currencyHelper: ICurrencyHelper,
    private val homeLocationEngine: HomeLocationEngine,
    private val synchronizationFacade: SynchronizationFacade,
    private val userFetchUsageReporter: AccountAppUsageReporter,
    private val propertiesRepository: PropertiesRepository,
) : ForegroundPrerequisite {

    init {
        // Pairs of code and setter are compared, so a change of either counts; drop(1) skips the
        // value present at subscription. Only a change made by USER while signed in marks the
        // currency and schedules a pass.
        currencyHelper.currencyState
            .map { (currency, setBy) -> currency.code to setBy }
            .distinctUntilChanged()
            .drop(1)
            .onEach { (_, setBy) ->
                if (setBy == ICurrencyHelper.SetBy.USER && loginEngine.isLoggedIn()) {
                    // The flag is set before scheduling so that the pass sees it.
                    propertiesRepository.setCurrencySyncNeeded(true)
                    synchronizationFacade.scheduleSynchronization()
                }
            }
            .launchIn(coroutineScope)

        // Each true value while a User is signed in schedules a pass. False values, such as the
        // one a successful send writes, are ignored.
        propertiesRepository.homeLocationSyncNeeded
            .filter { it }
            .onEach { if (loginEngine.isLoggedIn()) synchronizationFacade.scheduleSynchronization() }
            .launchIn(coroutineScope)
    }

    override fun prepareForForeground() {
        // Only a User triggers it; single-booking and signed-out states do nothing.
        if (loginEngine.account.value !is Account.User) return
        coroutineScope.launch {
            synchronizationFacade.awaitSynchronization()
            // Runs after the pass ends, even when its network calls failed, since those failures
            // are caught inside the pass.
            userFetchUsageReporter.reportAppUsageToServer()
        }
    }
}

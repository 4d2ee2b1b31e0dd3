/*
 * Refreshes booking-related data: a loyalty-points check for the passengers and, when the user is
 * logged in, the traveler list. Failures are logged and swallowed, and initTime records when the
 * sync finished. onNewContext resets initTime.
 */
package com.draviria.android.booking.engine

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.draviria.android.login.engine.LoginEngine

import io.reactivex.Completable

import timber.log.Timber

class BookingSyncEngine(
    private val loyaltyPointsEngine: LoyaltyPointsEngine,
    private val accountEngine: AccountEngine,
    private val loginEngine: LoginEngine
) : Engine(), IContextualEngine {

    /**
     * 0 means no sync has finished since the last context reset.
     */
    var initTime = 0L
        private set

    fun startSync(state: StepsViewModel.State, passengers: List<Passenger>): Completable = Completable.defer {
        // Runs on each subscription, because it is inside defer. Only the traveler fetch is part
        // of the returned Completable.
        loyaltyPointsEngine.requestCheckPoints(passengers, state.checkFlightsObservable)
        if (loginEngine.isLoggedIn) accountEngine.fetchTravelers()
        else Completable.complete()
    }
        .doOnError(Timber::e)
        .onErrorComplete()
        .doOnComplete { initTime = System.currentTimeMillis() }

    override fun onNewContext() {
        super.onNewContext()
        initTime = 0
    }
}

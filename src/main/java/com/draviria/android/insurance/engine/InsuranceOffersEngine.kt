/*
 * Keeps the current insurance offers in a BehaviorSubject that starts with an empty
 * InsuranceOffers, so new subscribers get the latest value at once. Flight checks and new price
 * triples both go through the factory and then onOffersUpdate, which pushes only offers that
 * differ. A new context re-emits the current value.
 */
package com.draviria.android.insurance.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.engine.IContextualEngine
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.insurance.model.logic.InsuranceOffers
import com.draviria.android.insurance.model.logic.InsuranceOffersFactory
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.inject

class InsuranceOffersEngine : Engine(), IContextualEngine {

    private val insuranceSubject = BehaviorSubject.createDefault(InsuranceOffers())

    val insuranceOffersObservable: Observable<InsuranceOffers>
        get() = insuranceSubject

    val insuranceOffers: InsuranceOffers
        get() = insuranceSubject.value!!

    private val insuranceOffersFactory: InsuranceOffersFactory by inject()

    fun onCheckFlight(checkFlight: CheckFlightsResponse) {
        onOffersUpdate(insuranceOffersFactory.from(checkFlight))
    }

    fun onNewPrices(
        skyGuarantee: Double,
        skySilver: Double,
        skyGold: Double
    ) {
        onOffersUpdate(insuranceOffersFactory.from(skyGuarantee, skySilver, skyGold))
    }

    override fun onNewContext() {
        super<IContextualEngine>.onNewContext()
        // Re-emits the held offers after the interface's context handling, so subscribers refresh
        // even though the offers did not change.
        insuranceSubject.onNext(insuranceOffers)
    }

    private fun onOffersUpdate(offers: InsuranceOffers) {
        // Data-class equality compares the option lists, so identical prices produce no emission.
        if (offers != insuranceOffers) {
            insuranceSubject.onNext(offers)
        }
    }
}

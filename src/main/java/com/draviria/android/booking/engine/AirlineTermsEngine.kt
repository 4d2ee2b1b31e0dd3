/*
 * Fetches airline terms on demand and keeps the latest map in a BehaviorSubject. Subscribers to
 * airlineTermsObservable receive the last emitted map at once and then any later ones, while
 * airlineTermsMap reads it synchronously. requestAirlineTerms must be called before either holds
 * data, and its subscription is tied to the engine through storeDisposable.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.network.services.AirlineTermsService
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.inject

class AirlineTermsEngine : Engine() {

    val airlineTermsObservable: Observable<Map<String, String>>
        get() = airlineTermsSubject

    /**
     * Returns an empty map until the first response arrives.
     */
    val airlineTermsMap: Map<String, String>
        get() = airlineTermsSubject.value ?: mapOf()

    private val airlineTermsSubject = BehaviorSubject.create<Map<String, String>>()

    private val airlineTermsService: AirlineTermsService by inject(
            LabeledNamedTypeQualifier(AirlineTermsService::class, Timeout.NORMAL.name, Label(""))
    )

    /**
     * Each call starts a new request; every result is pushed to the subject and replaces the
     * cached map.
     */
    fun requestAirlineTerms() {
        airlineTermsService
                .requestCheckAirlineTerms()
                .subscribeOnIoThread({
                    airlineTermsSubject.onNext(it)
                })
                .storeDisposable(this)
    }
}

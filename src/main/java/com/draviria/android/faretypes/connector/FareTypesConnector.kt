/*
 * Relays a chosen fare plan from emitSelected to observeSelected subscribers through a
 * PublishSubject. Only subscribers present at emission time receive it, and nothing is replayed.
 */
package com.draviria.android.faretypes.connector

import com.draviria.android.faretypes.model.logic.FareType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class FareTypesConnector : FareTypesObserver, FareTypesEmitter {

    private val selectedPlanSubject: Subject<FareType.Plan> = PublishSubject.create()

    fun observeSelected(): Observable<FareType.Plan> = selectedPlanSubject

    fun emitSelected(selectedPlan: FareType.Plan) = selectedPlanSubject.onNext(selectedPlan)

}

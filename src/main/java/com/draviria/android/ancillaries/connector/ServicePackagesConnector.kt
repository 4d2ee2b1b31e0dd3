/*
 * Relays the selected service-package plan from emitters to whoever subscribes to observeSelected,
 * using one PublishSubject. No plan is stored, so late subscribers miss earlier selections.
 */
package com.draviria.android.ancillaries.connector

import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ServicePackagesConnector: ServicePackagesObserver, ServicePackagesEmitter {

    private val selectedPlanSubject: Subject<ServicePackage.Plan> = PublishSubject.create()

    fun observeSelected(): Observable<ServicePackage.Plan> = selectedPlanSubject

    /**
     * The subject's onNext delivers the plan synchronously on the caller's thread to each
     * subscriber present at that moment.
     */
    override fun emitSelected(selectedPlan: ServicePackage.Plan) = selectedPlanSubject.onNext(selectedPlan)
}

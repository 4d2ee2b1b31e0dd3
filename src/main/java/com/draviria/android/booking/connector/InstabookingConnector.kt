/*
 * Relays instabooking results from emitResult to subscribers of resultObserver through a
 * PublishSubject, so subscribers get only results emitted after they subscribe, with no replay.
 */
package com.draviria.android.booking.connector

import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InstabookingConnector : InstabookingObserver, InstabookingEmitter {

    private val resultSubject = PublishSubject.create<InstabookingViewModel.Result>()

    override val resultObserver: Observable<InstabookingViewModel.Result>
        get() = resultSubject

    override fun emitResult(result: InstabookingViewModel.Result) {
        resultSubject.onNext(result)
    }

}

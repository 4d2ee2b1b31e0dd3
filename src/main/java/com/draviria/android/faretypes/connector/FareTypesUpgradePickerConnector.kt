/*
 * Passes upgrade picker results from emitResult to observeResult subscribers through a
 * PublishSubject. Late subscribers miss earlier results, and the subject is never completed here.
 */
package com.draviria.android.faretypes.connector

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class FareTypesUpgradePickerConnector : FareTypesUpgradePickerObserver, FareTypesUpgradePickerEmitter {

    private val resultSubject: Subject<FareTypesUpgradeResult> = PublishSubject.create()

    override fun observeResult(): Observable<FareTypesUpgradeResult> = resultSubject

    override fun emitResult(result: FareTypesUpgradeResult) = resultSubject.onNext(result)

}

/*
 * Passes tooltip texts from TooltipEmitter callers to TooltipObserver subscribers through one
 * PublishSubject. Each text reaches only the subscribers present when it is emitted, and nothing
 * is kept for later.
 */
package com.draviria.android.ancillaries.connector

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class TooltipConnector : TooltipObserver, TooltipEmitter {

    private val tooltipEventSubject: Subject<String> = PublishSubject.create()

    override fun observeTooltipEvent(): Observable<String> = tooltipEventSubject

    override fun emitTooltip(text: String) = tooltipEventSubject.onNext(text)
}

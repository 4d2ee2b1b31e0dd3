/*
 * Turns wizard lifecycle callbacks into analytics. Each callback sends two events through the
 * event sender, first the wizard event built from the source and then the matching guide event
 * keyed by the search session.
 */
package com.draviria.android.feature.truehiddencities.tracking

import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesSource

internal class TrueHiddenCitiesWizardTracker(
    private val eventSender: EventSender,
    private val eventFactory: TrueHiddenCitiesWizardEventFactory
) {

    /**
     * Both events get the raw step, and the factory converts it to one-based.
     */
    fun onStepVisible(step: Int, source: TrueHiddenCitiesSource) {
        eventSender.sendEvent(eventFactory.createWizardModalDisplayed(step, source))
        eventSender.sendEvent(eventFactory.createGuideStepModalDisplayed(step))
    }

    fun onFinished(source: TrueHiddenCitiesSource) {
        eventSender.sendEvent(eventFactory.createWizardModalFinished(source))
        eventSender.sendEvent(eventFactory.createGuideModalFinished())
    }

    fun onStepClosed(step: Int, source: TrueHiddenCitiesSource) {
        eventSender.sendEvent(eventFactory.createWizardModalClosed(step, source))
        eventSender.sendEvent(eventFactory.createGuideModalClosed(step))
    }
}

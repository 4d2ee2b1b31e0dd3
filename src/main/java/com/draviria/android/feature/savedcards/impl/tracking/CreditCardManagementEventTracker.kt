/*
 * Reports card-settings selections by having the factory build the event and handing it straight
 * to the event sender. The tracker keeps no state between calls.
 */
package com.draviria.android.feature.savedcards.impl.tracking

import com.draviria.android.feature.card.api.model.visual.CardVisual
import com.draviria.android.feature.savedcards.api.tracking.ICreditCardManagementEventTracker
import com.draviria.android.feature.tracking.sender.EventSender

class CreditCardManagementEventTracker(
    private val factoryCredit: CreditCardManagementEventFactory,
    private val eventSender: EventSender,
) : ICreditCardManagementEventTracker {
    /**
     * Each call builds and sends exactly one event, so repeated selections produce repeated
     * events.
     */
    override fun onCardSettingsSelected(index: Int, card: CardVisual) {
        eventSender.sendEvent(factoryCredit.createCreditCardManagementCardSettingsSelected(index, card))
    }
}

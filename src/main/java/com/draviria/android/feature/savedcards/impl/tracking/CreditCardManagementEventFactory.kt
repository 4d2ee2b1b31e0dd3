/*
 * Turns a selected card and its list position into the tracking event for opening card settings.
 */
package com.draviria.android.feature.savedcards.impl.tracking

import com.draviria.android.feature.card.api.model.visual.CardVisual
import com.draviria.android.feature.tracking.event.model.CreditCardManagementCardSettingsSelected

class CreditCardManagementEventFactory {

    /**
     * The index is copied through unchanged with no range check. Only the card's id and expiry
     * flag are taken from the card.
     */
    fun createCreditCardManagementCardSettingsSelected(
        index: Int,
        card: CardVisual,
    ): CreditCardManagementCardSettingsSelected =
        CreditCardManagementCardSettingsSelected(
            index = index,
            isExpired = card.isExpired,
            creditCardId = card.id,
        )
}

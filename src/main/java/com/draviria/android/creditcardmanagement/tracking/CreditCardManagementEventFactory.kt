/*
 * Builds the analytics event objects for credit card management, one factory method per event
 * type. Each method only forwards its arguments to the event's constructor. The methods that take
 * a CardVisual read its id and isExpired flag themselves, so callers don't pass them. The class
 * holds no state, so its methods can be called in any order and from any caller.
 */
package com.draviria.android.creditcardmanagement.tracking

import com.draviria.android.creditcardmanagement.model.ui.CardVisual
import com.evtevia.skypicker.logging.event.model.CreditCardManagementAddCardSelected
import com.evtevia.skypicker.logging.event.model.CreditCardManagementCardAdded
import com.evtevia.skypicker.logging.event.model.CreditCardManagementCardDeleted
import com.evtevia.skypicker.logging.event.model.CreditCardManagementCardSetDefault
import com.evtevia.skypicker.logging.event.model.CreditCardManagementCardSettingsSelected
import com.evtevia.skypicker.logging.event.model.CreditCardManagementCardsFetchResponse
import com.evtevia.skypicker.logging.event.model.CreditCardManagementDisplayed
import com.evtevia.skypicker.logging.event.model.CreditCardManagementPopupClosed
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement
import com.evtevia.skypicker.logging.event.model.enums.Source

class CreditCardManagementEventFactory {

    /**
     * reason defaults to null, so a success response can be built from the status alone; the
     * tracker passes a reason only for FAILED responses.
     */
    fun createCreditCardManagementCardsFetchResponse(status: CreditCardManagement.Status, reason: String? = null): CreditCardManagementCardsFetchResponse =
        CreditCardManagementCardsFetchResponse(status, reason)

    /**
     * cardsTotal and cardsExpired are not checked against cardIds, so the caller must keep them
     * consistent. For example, three listed cards with one expired give cardsTotal 3, cardsExpired
     * 1 and three ids. cardIds may also hold null entries.
     */
    fun createCreditCardManagementDisplayed(source: Source, cardsTotal: Int, cardsExpired: Int, page: CreditCardManagementDisplayed.Page, cardIds: List<String?>): CreditCardManagementDisplayed =
        CreditCardManagementDisplayed(source, cardsTotal, cardsExpired, page, cardIds)

    fun createCreditCardManagementAddCardSelected(cardsTotal: Int, cardsType: CreditCardManagement.Type): CreditCardManagementAddCardSelected =
        CreditCardManagementAddCardSelected(cardsTotal, cardsType)

    // The event's action type, saved-for-next-time flag and card id are left at their default values.
    fun createCreditCardManagementCardAdded(
        status: CreditCardManagement.Status,
        reason: String?,
        cardType: CreditCardManagement.Type,
        isDefault: Boolean? = null,
        cardIssuerName: String? = null
    ) = CreditCardManagementCardAdded(status, reason, cardType, isDefault = isDefault, cardIssuerName = cardIssuerName)


    /**
     * The expiry flag and id come from the card as currently shown, not from separate arguments.
     */
    fun createCreditCardManagementCardSettingsSelected(cardsTotal: Int, card: CardVisual) =
        CreditCardManagementCardSettingsSelected(cardsTotal, card.isExpired, card.id)

    /**
     * The signature takes status and reason before cardType, but the constructor call passes
     * cardType ahead of status and reason. Any change to either order must keep the arguments
     * matched, because positional callers would otherwise swap values of matching types.
     */
    fun createCreditCardManagementCardDeleted(cardsTotal: Int, card: CardVisual, status: CreditCardManagement.Status, reason: String?, cardType: CreditCardManagement.Type) =
        CreditCardManagementCardDeleted(cardsTotal, card.id, card.isExpired, cardType, status, reason)

    /**
     * Same shape as the delete event: the card id and expiry come from the CardVisual, and type,
     * status and reason are forwarded in the order received.
     */
    fun createCreditCardManagementCardSetDefault(cardsTotal: Int, card: CardVisual, type: CreditCardManagement.Type, status: CreditCardManagement.Status, reason: String?) =
        CreditCardManagementCardSetDefault(cardsTotal, card.id, card.isExpired, type, status, reason)


    /**
     * Pairs the action the popup was opened for with how it was dismissed, given as a
     * PopupClosed.Reason value.
     */
    fun createCreditCardManagementPopupClosed(action: CreditCardManagementPopupClosed.ActionType, actionStatus: CreditCardManagementPopupClosed.Reason) =
        CreditCardManagementPopupClosed(action, actionStatus)
}

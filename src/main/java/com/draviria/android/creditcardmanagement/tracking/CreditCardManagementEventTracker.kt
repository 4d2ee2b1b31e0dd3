/*
 * Turns outcomes on the credit card management screen and in its API calls into analytics events.
 * Each public method chooses the status, reason and card type for its case, asks
 * CreditCardManagementEventFactory to build the event, and hands it to BaseEventHelper.sendEvent.
 * Success and failure variants of one action share a sender, so only status and reason differ
 * between them. The class keeps no state beyond its two dependencies, and each call sends exactly
 * one event.
 */
package com.draviria.android.creditcardmanagement.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.creditcardmanagement.model.ui.CardVisual
import com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel
import com.evtevia.skypicker.logging.event.model.CreditCardManagementDisplayed
import com.evtevia.skypicker.logging.event.model.CreditCardManagementPopupClosed
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement

class CreditCardManagementEventTracker(
    private val factoryCredit: CreditCardManagementEventFactory,
    private val eventHelper: BaseEventHelper
) {

    /**
     * The event carries no reason, relying on the factory's null default.
     */
    fun onCardsFetchResponseSuccess() {
        eventHelper.sendEvent(factoryCredit.createCreditCardManagementCardsFetchResponse(CreditCardManagement.Status.SUCCESS))
    }

    /**
     * The reason is passed through unchanged and may be null.
     */
    fun onCardsFetchResponseFailed(reason: String?) {
        eventHelper.sendEvent(factoryCredit.createCreditCardManagementCardsFetchResponse(CreditCardManagement.Status.FAILED, reason))
    }


    /**
     * Derives the totals from the list shown. For three cards with one expired, cardsTotal is 3,
     * cardsExpired is 1 and the ids list holds three entries in list order. An empty list yields
     * 0, 0 and an empty ids list.
     */
    fun onDisplayed(arguments: CreditCardManagementViewModel.Arguments, paymentMethods: List<CardVisual>, page: CreditCardManagementDisplayed.Page) {
        val source = arguments.source
        val size = paymentMethods.size
        val expired = paymentMethods.count { it.isExpired }
        val idsListString = paymentMethods.map { it.id }
        eventHelper.sendEvent(factoryCredit.createCreditCardManagementDisplayed(source, size, expired, page, idsListString))
    }


    /**
     * cardsTotal comes from the caller and is not recomputed here.
     */
    fun onAddCardSelected(cardsTotal: Int, type: CreditCardManagement.Type) {
        eventHelper.sendEvent(factoryCredit.createCreditCardManagementAddCardSelected(cardsTotal, type))
    }


    /**
     * Always reports the CREDIT_CARD type with no reason; isDefault stays null unless the caller
     * supplies it.
     */
    fun onCardAddedCreditCardSuccess(isDefault: Boolean? = null, cardIssuerName: String?) {
        eventHelper.sendEvent(
            factoryCredit.createCreditCardManagementCardAdded(
                CreditCardManagement.Status.SUCCESS,
                null,
                CreditCardManagement.Type.CREDIT_CARD,
                isDefault,
                cardIssuerName
            )
        )
    }

    /**
     * Sends the enum's string value as the reason through the shared failure sender.
     */
    fun onCardAddedCreditCardFailedInvalidResponse(isDefault: Boolean? = null) {
        onCardAddedCreditCardFailed(CreditCardManagement.Reason.INVALID_RESPONSE.value, isDefault)
    }

    /**
     * Same path as the invalid-response case, with a different reason string.
     */
    fun onCardAddedCreditCardFailedInvalidCardData(isDefault: Boolean? = null) {
        onCardAddedCreditCardFailed(CreditCardManagement.Reason.INVALID_CARD_DATA.value, isDefault)
    }

    /**
     * Failures always send a null issuer name and the CREDIT_CARD type, whatever reason is given.
     */
    fun onCardAddedCreditCardFailed(reason: String?, isDefault: Boolean? = null) {
        eventHelper.sendEvent(
            factoryCredit.createCreditCardManagementCardAdded(
                CreditCardManagement.Status.FAILED,
                reason,
                CreditCardManagement.Type.CREDIT_CARD,
                isDefault,
                null
            )
        )
    }

    fun onCardSettingsSelected(cardsTotal: Int, cardVisual: CardVisual) {
        eventHelper.sendEvent(factoryCredit.createCreditCardManagementCardSettingsSelected(cardsTotal, cardVisual))
    }


    /**
     * cardsType defaults to CREDIT_CARD, so callers pass it only for other payment types.
     */
    fun onCardSetDefaultSuccess(cardsTotal: Int, cardVisual: CardVisual, cardsType: CreditCardManagement.Type = CreditCardManagement.Type.CREDIT_CARD) {
        sendOnCardSetDefault(cardsTotal, cardVisual, cardsType, CreditCardManagement.Status.SUCCESS, null)
    }

    /**
     * The reason string here comes from CreditCardManagementDisplayed.Reason.
     */
    fun onCardSetDefaultFailedInvalidResponse(cardsTotal: Int, cardVisual: CardVisual, cardsType: CreditCardManagement.Type = CreditCardManagement.Type.CREDIT_CARD) {
        sendOnCardSetDefault(
            cardsTotal,
            cardVisual,
            cardsType,
            CreditCardManagement.Status.FAILED,
            CreditCardManagementDisplayed.Reason.INVALID_RESPONSE.value
        )
    }

    private fun sendOnCardSetDefault(cardsTotal: Int, cardVisual: CardVisual, cardsType: CreditCardManagement.Type, status: CreditCardManagement.Status, reason: String?) {
        eventHelper.sendEvent(factoryCredit.createCreditCardManagementCardSetDefault(cardsTotal, cardVisual, cardsType, status, reason))
    }


    /**
     * Both public delete methods rely on sendOnCardDeleted's default, so delete events always
     * carry the CREDIT_CARD type.
     */
    fun onCardDeletedSuccess(cardsTotal: Int, card: CardVisual) {
        sendOnCardDeleted(cardsTotal, card, CreditCardManagement.Status.SUCCESS, null)
    }

    fun onCardDeletedInvalidResponse(cardsTotal: Int, card: CardVisual) {
        sendOnCardDeleted(cardsTotal, card, CreditCardManagement.Status.FAILED, CreditCardManagement.Reason.INVALID_RESPONSE.value)
    }

    private fun sendOnCardDeleted(cardsTotal: Int, card: CardVisual, status: CreditCardManagement.Status, reason: String?, cardsType: CreditCardManagement.Type = CreditCardManagement.Type.CREDIT_CARD) {
        eventHelper.sendEvent(factoryCredit.createCreditCardManagementCardDeleted(cardsTotal, card, status, reason, cardsType))
    }

    /**
     * Both popup outcomes are reported against the ADD action; only the Reason differs.
     */
    fun onPopupClosedCancelled() = onPopupClosed(CreditCardManagementPopupClosed.Reason.CANCELLED)

    fun onPopupClosedConfirmed() = onPopupClosed(CreditCardManagementPopupClosed.Reason.CONFIRMED)

    private fun onPopupClosed(actionStatus: CreditCardManagementPopupClosed.Reason) {
        eventHelper.sendEvent(factoryCredit.createCreditCardManagementPopupClosed(CreditCardManagementPopupClosed.ActionType.ADD, actionStatus))
    }

}

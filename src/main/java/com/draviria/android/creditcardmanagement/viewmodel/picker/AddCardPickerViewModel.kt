/*
 * ViewModel behind an add-card screen: it checks the card form, tokenizes the card through the
 * payment engine, sends the token to the account engine, and reports the outcome as navigation
 * actions and as a Result through the emitter. onAddClick validates first and then starts a
 * coroutine around storeCard, whose response is routed to a success or error handler. Close
 * requests from onCloseClick go through isClosingCancelled. That check refuses to close while a
 * request is running and asks for confirmation when the card differs from initialCard. storeCard
 * writes isCardBeingAdded and the close check reads it, while confirmCloseBeforeSavingAlert sets
 * isCloseEnforced.
 */
package com.draviria.android.creditcardmanagement.viewmodel.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.extension.isValid
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.creditcardmanagement.connector.AddCardPickerEmitter
import com.draviria.android.creditcardmanagement.exception.AddCardFailException
import com.draviria.android.creditcardmanagement.model.network.response.AddCardResponse
import com.draviria.android.creditcardmanagement.tracking.CreditCardManagementEventTracker
import com.draviria.android.creditcardmanagement.viewmodel.PaymentCardFormViewModel
import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel.NavigationAction.CloseAction
import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel.NavigationAction.HideKeyboard
import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel.NavigationAction.ShowAddCardErrorAlert
import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel.NavigationAction.ShowCloseCardBeforeSavingAlert
import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel.NavigationAction.ShowHtmlInfoAlert
import com.draviria.android.payment.engine.PaymentCardEngine
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.validation.PaymentCardValidator
import com.skypicker.main.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.concurrent.CancellationException

class AddCardPickerViewModel(
        state: SavedStateHandle,
        nestedViewModels: Map<Int, @JvmSuppressWildcards ViewModel<*>>,
        private val accountEngine: AccountEngine,
        private val resources: ResourcesHelper,
        private val eventTracker: CreditCardManagementEventTracker,
        private val resultEmitter: AddCardPickerEmitter,
        private val paymentCardValidator: PaymentCardValidator,
        private val paymentCardEngine: PaymentCardEngine
) : BaseViewModel<EmptyArguments>(state) {
    /**
     * Stays true from the start of storeCard until tokenization fails or the request ends, so a
     * close request is refused mid-request.
     */
    val isCardBeingAdded: LiveData<Boolean> by liveData(false)
    /**
     * Restored from saved state, or the empty card by default; it is the baseline for detecting
     * unsaved edits.
     */
    private val initialCard by stateProperty(defaultValue = PaymentCard.emptyInstance)
    /**
     * Only confirmCloseBeforeSavingAlert sets this and nothing resets it, so once confirmed the
     * unsaved-changes alert is not shown again.
     */
    private var isCloseEnforced = false
    private val paymentCardFormViewModel = nestedViewModels.getBy<PaymentCardFormViewModel>(R.id.payment_card_form)

    sealed class NavigationAction : BaseNavigationAction() {
        object CloseAction : NavigationAction()

        object HideKeyboard : NavigationAction()

        object ShowAddCardErrorAlert : NavigationAction()

        object ShowCloseCardBeforeSavingAlert : NavigationAction()

        data class ShowHtmlInfoAlert(val message: String) : NavigationAction()
    }

    /**
     * ADDED is emitted after a successful add and CLOSED whenever the screen closes without one.
     */
    data class Result(val action: Action) {
        enum class Action {
            ADDED, CLOSED
        }
    }

    init {
        // Runs at construction, before any form interaction reads paymentCard.
        paymentCardEngine.onNewPayment()
    }

    override fun createDefaultArguments() = EmptyArguments()

    fun onAddClick() {
        Timber.d("onAddClick()")
        hideKeyboard()
        // The form is validated so it can show its own errors, then the engine's card is checked;
        // an invalid card is tracked and no network call is made.
        paymentCardFormViewModel.onValidateForm()
        val result = paymentCardValidator.validateCardToStore(paymentCardEngine.paymentCard.value)
        if (result.isValid.not()) {
            eventTracker.onCardAddedCreditCardFailedInvalidCardData()
            return
        }
        viewModelScope.launch {
            // A null result means tokenization or the request failed and was already tracked
            // there, so the coroutine just ends.
            val result = storeCard() ?: return@launch
            // Any union variant other than the two handled ones falls back to the generic error
            // alert.
            when (val addCard = result.addCard) {
                is AddCardResponse.AddCardResponseUnion.CardPayloadResponse -> handleAddCardResult(addCard)
                is AddCardResponse.AddCardResponseUnion.CardPayloadError -> handleAddCardError(addCard)
                else -> sendNavigationAction(ShowAddCardErrorAlert)
            }
        }
    }

    fun onCloseClick() {
        Timber.d("onCloseClick()")
        hideKeyboard()
        // When this returns true it may already have sent the confirmation alert, so the screen
        // stays open.
        if (isClosingCancelled()) {
            return
        }
        resultEmitter.emitResult(Result(Result.Action.CLOSED))
        sendNavigationAction(CloseAction)
    }

    private fun handleAddCardResult(addCardResult: AddCardResponse.AddCardResponseUnion.CardPayloadResponse) {
        // The edge and node are nullable, so both tracked values may be null.
        eventTracker.onCardAddedCreditCardSuccess(isDefault = addCardResult.cardEdge?.node?.isDefault, cardIssuerName = addCardResult.cardEdge?.node?.vendor)
        resultEmitter.emitResult(Result(Result.Action.ADDED))
        sendNavigationAction(CloseAction)
    }

    private fun handleAddCardError(addCardResult: AddCardResponse.AddCardResponseUnion.CardPayloadError) {
        // Only the "DUPLICATE_CARD" reason gets a specific message; every other reason shows the
        // generic alert.
        when (addCardResult.reason) {
            "DUPLICATE_CARD" -> sendNavigationAction(ShowHtmlInfoAlert(resources.getString(R.string.mobile_payment_add_credit_card_text_cc_already_added)))
            else -> sendNavigationAction(ShowAddCardErrorAlert)
        }
    }

    fun confirmCloseBeforeSavingAlert() {
        Timber.d("confirmCloseBeforeSavingAlert()")
        isCloseEnforced = true
        eventTracker.onPopupClosedConfirmed()
        resultEmitter.emitResult(Result(Result.Action.CLOSED))
        sendNavigationAction(CloseAction)
    }

    fun dismissCloseBeforeSavingAlert() {
        Timber.d("dismissCloseBeforeSavingAlert()")
        eventTracker.onPopupClosedCancelled()
    }

    /**
     * Checks in order: a running request cancels even when close is enforced, then an unedited
     * card or an enforced close allows closing. Otherwise the alert is shown and closing is
     * cancelled. Example: card edited, not enforced, not adding → alert sent, returns true.
     */
    fun isClosingCancelled(): Boolean {
        Timber.d("isClosingCancelled()")
        if (isCardBeingAdded.value == true) {
            return true
        }
        if (isCardEdited().not() || isCloseEnforced) {
            return false
        }
        showCloseBeforeSavingAlert()
        return true
    }

    internal suspend fun storeCard(): AddCardResponse? {
        Timber.d("storeCard()")
        // Set before tokenizing so the busy state also covers tokenization.
        isCardBeingAdded.setValue(true)
        val token = paymentCardEngine.tokenizeCard()
        // A null or blank token returns before the try, so the flag has to be reset here because
        // the finally block is not reached.
        if (token.isNullOrBlank()) {
            eventTracker.onCardAddedCreditCardFailedInvalidResponse()
            isCardBeingAdded.setValue(false)
            return null
        }
        return try {
            // Suspends on the Rx result. The finally block clears the busy flag on success,
            // failure and cancellation alike.
            accountEngine.addCard(token).await()
        } catch (e: Throwable) {
            onStorePaymentCardsError(e)
            null
        } finally {
            isCardBeingAdded.setValue(false)
        }
    }

    private fun onStorePaymentCardsError(throwable: Throwable) {
        Timber.e(throwable, "onStorePaymentCardsError()")
        // Cancellation is rethrown so the coroutine's cancellation propagates, which also skips
        // the error alert below.
        when (throwable) {
            is AddCardFailException -> eventTracker.onCardAddedCreditCardFailedInvalidResponse()
            is CancellationException -> throw throwable
            else -> eventTracker.onCardAddedCreditCardFailed(throwable.message)
        }
        sendNavigationAction(ShowAddCardErrorAlert)
    }

    /**
     * Uses equals on the two cards, so any field change counts as an edit.
     */
    private fun isCardEdited() = initialCard != paymentCardEngine.paymentCard.value

    private fun showCloseBeforeSavingAlert() {
        Timber.d("showCloseBeforeSavingAlert()")
        sendNavigationAction(ShowCloseCardBeforeSavingAlert)
    }

    /**
     * Sent first by the add and close handlers, before any other action.
     */
    private fun hideKeyboard() = sendNavigationAction(HideKeyboard)
}

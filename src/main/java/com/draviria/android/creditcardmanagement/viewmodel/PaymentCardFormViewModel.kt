/*
 * Drives a payment card entry form. Holder, expiration and finished card number input go into
 * PaymentCardEngine, while the raw typed number feeds a separate flow for the card type visual.
 * The engine's card state is combined with a validate flag into a PaymentCardVisual, from which
 * the error state, the expiration error text and focus requests are derived. The flag is off until
 * onValidateForm turns it on. Focus requests go out through events, starting with the card number
 * on creation.
 */
package com.draviria.android.creditcardmanagement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.payment.engine.PaymentCardEngine
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.payment.model.logic.CardProviderType
import com.draviria.android.payment.model.logic.PaymentConfig
import com.draviria.android.payment.model.view.CardTypeVisual
import com.draviria.android.payment.model.view.CardTypeVisualFactory
import com.draviria.android.payment.model.view.PaymentCardVisual
import com.draviria.android.payment.model.view.PaymentCardVisualFactory
import com.draviria.mobile.util.extension.removeWhitespaces
import com.evtevia.skypicker.widget.ErrorLinearLayout

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class PaymentCardFormViewModel(
    savedState: SavedStateHandle,
    private val paymentCardVisualFactory: PaymentCardVisualFactory,
    private val cardTypeVisualFactory: CardTypeVisualFactory,
    private val paymentConfigEngine: PaymentConfigEngine,
    private val paymentCardEngine: PaymentCardEngine,
) : BaseViewModel<EmptyArguments>(savedState) {

    /**
     * Set to true by onValidateForm and never set back to false here. Each card state is rendered
     * with its current value.
     */
    private val validateMissing = MutableStateFlow(false)
    /**
     * Raw number text, starting empty and updated on every change. It is used only for the card
     * type lookup.
     */
    private val cardTypeNumber = MutableStateFlow("")

    val isEnabled: MutableLiveData<Boolean> by liveData(true)

    fun onValidateForm() {
        validateMissing.value = true
        // Takes one visual from cardVisual and focuses the first field with an error, checked in
        // the order number, month, year, holder.
        cardVisual.observeOnce { requestFocusForFirstInvalidField(it) }
    }

    /**
     * Only updates the type lookup; the engine receives the number through onCardNumberFinished.
     */
    fun onCardNumberChanged(value: String) {
        cardTypeNumber.value = value
    }

    fun onCardNumberFinished(value: String) {
        paymentCardEngine.onNumberChange(value)
    }

    fun onCardExpirationDateChanged(month: String, year: String) {
        paymentCardEngine.apply {
            onExpirationMonthChange(month)
            onExpirationYearChange(year)
        }
    }

    fun onCardHolderNameChanged(value: String) {
        paymentCardEngine.onHolderChange(value)
    }

    /**
     * Lazy because the delegate behind cardVisual is initialized further down and is not yet set
     * while this property is being constructed.
     */
    val cardNumberErrorState: LiveData<ErrorLinearLayout.ErrorState> by lazy {
        cardVisual.map { cardVisual ->
            when {
                cardVisual.number.error.isNotEmpty() -> ErrorLinearLayout.ErrorState.ERROR
                else -> ErrorLinearLayout.ErrorState.NONE
            }
        }
    }

    /**
     * The month error wins. If it is empty, the year error is shown, and that may itself be empty,
     * meaning no error.
     */
    val expirationDateError: LiveData<String> by lazy {
        cardVisual.map { cardVisual ->
            when {
                cardVisual.expiration.month.error.isNotEmpty() -> cardVisual.expiration.month.error
                else -> cardVisual.expiration.year.error
            }
        }
    }

    val cardVisual: LiveData<PaymentCardVisual> by lazy {
        paymentCardEngine.paymentCard.combine(
            validateMissing
        ) { card, validateMissing ->

            paymentCardVisualFactory.from(card, validateMissing) {
                // Callback handed to the factory; when invoked, it asks the screen to open
                // settings.
                sendNavigationAction(NavigationAction.ShowSettings)
            }
        }.asLiveData()
    }

    val cardTypeVisual: LiveData<CardTypeVisual> by lazy {
        // Emits only once a non-null config has arrived, then again for each new number or config.
        // Spaces are removed before the provider type is derived, so "4111 1111" is looked up as
        // "41111111".
        cardTypeNumber.combine(
            paymentConfigEngine.paymentConfig.filterNotNull()
        ) { cardTypeNumber: String, config: PaymentConfig ->
            val provider = config.getCardProvider(
                type = CardProviderType.from(number = cardTypeNumber.removeWhitespaces())
            )
            cardTypeVisualFactory.from(cardProvider = provider)
        }
            .asLiveData()
    }

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowSettings : NavigationAction()
    }

    sealed class Event {
        data class RequestFocus(val field: FocusField) : Event()
    }

    private fun requestFocusForFirstInvalidField(cardVisual: PaymentCardVisual) {
        val field = when {
            cardVisual.number.error.isNotEmpty() -> FocusField.CARD_NUMBER
            cardVisual.expiration.month.error.isNotEmpty() -> FocusField.CARD_EXPIRATION_DATE
            cardVisual.expiration.year.error.isNotEmpty() -> FocusField.CARD_EXPIRATION_DATE
            cardVisual.holder.error.isNotEmpty() -> FocusField.HOLDER_NAME
            else -> null
        }

        if (field != null) {
            requestFocus(field)
        }
    }

    private fun requestFocus(field: FocusField) {
        events.setEvent(Event.RequestFocus(field))
    }

    enum class FocusField {
        CARD_NUMBER,
        CARD_EXPIRATION_DATE,
        HOLDER_NAME
    }

    val events: LiveData<Event> by liveEvent<Event>()

    // Runs after the event delegate is set up, as requestFocus posts to it.
    init {
        // The form opens with the card number focused.
        requestFocus(FocusField.CARD_NUMBER)
    }

    override fun createDefaultArguments() = EmptyArguments()
}

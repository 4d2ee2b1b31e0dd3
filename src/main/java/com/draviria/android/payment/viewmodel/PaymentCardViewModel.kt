/*
 * Backs a payment card entry screen. It turns the engine's current card and a validation flag into
 * a card display model, and turns the digits typed so far plus the loaded payment config into a
 * card-provider visual. The field callbacks compare each input with the engine's stored card and
 * forward only real changes to the engine. Each edit is then tracked with the card read back from
 * the engine. Hint, scan and settings requests leave as navigation actions, while scan results go
 * straight to the engine.
 */
package com.draviria.android.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.payment.engine.PaymentCardEngine
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.payment.model.logic.CardProviderType
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.view.CardTypeVisual
import com.draviria.android.payment.model.view.CardTypeVisualFactory
import com.draviria.android.payment.model.view.PaymentCardVisual
import com.draviria.android.payment.model.view.PaymentCardVisualFactory
import com.draviria.android.payment.tracking.PaymentEventTracker
import com.draviria.mobile.util.extension.removeWhitespaces
import io.card.payment.CreditCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PaymentCardViewModel(
    state: SavedStateHandle,
    private val cardTypeVisualFactory: CardTypeVisualFactory,
    private val cardVisualFactory: PaymentCardVisualFactory,
    private val paymentConfigEngine: PaymentConfigEngine,
    private val eventTracker: PaymentEventTracker,
    private val paymentCardEngine: PaymentCardEngine
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Lazy because `shouldValidate` and `cardTypeNumber` are declared further down. An eager
     * initializer here would run before they are set and would read them as null.
     */
    val cardVisual: LiveData<PaymentCardVisual> by lazy {
        paymentCardEngine.paymentCard.combine(shouldValidate, ::mapPaymentCardToVisual)
            .asLiveData()
    }

    private suspend fun mapPaymentCardToVisual(
        card: PaymentCard,
        shouldValidate: Boolean
    ): PaymentCardVisual {
        // The trailing lambda lets the built visual ask for the settings screen. When it is
        // invoked is decided by the factory.
        return cardVisualFactory.from(card, shouldValidate) {
            sendNavigationAction(NavigationAction.ShowSettings)
        }
    }

    /**
     * Read from the engine on every access rather than cached, so each check below compares
     * against the engine's current card.
     */
    private val paymentCard: PaymentCard
        get() = paymentCardEngine.paymentCard.value

    private val cardTypeNumber = MutableStateFlow("")
    private val shouldValidate = MutableStateFlow(false)

    /**
     * Emits nothing until the payment config is non-null. After that, every change of typed digits
     * or config yields a fresh provider visual. For example, "4111 1111" becomes "41111111" before
     * provider lookup.
     */
    val cardTypeVisual: LiveData<CardTypeVisual> by lazy {
        cardTypeNumber
            .map(String::removeWhitespaces)
            .combine(paymentConfigEngine.paymentConfig.filterNotNull()) { number, config ->
                cardTypeVisualFactory.from(config.getCardProvider(CardProviderType.from(number)))
            }.asLiveData()
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    /**
     * Nothing in this class sets the flag back to false. Once this is called, every later card
     * visual is built with validation on.
     */
    fun validate() {
        shouldValidate.value = true
    }

    /**
     * Only feeds provider detection. The engine's card is not touched until `onNumberChange`.
     */
    fun onNumberEdit(number: String) {
        cardTypeNumber.value = number.removeWhitespaces()
    }

    fun onNumberChange(number: String) {
        val numberString = number.removeWhitespaces()
        // Compares numerically, so "0123" matches a stored 123. Non-numeric input gives null and
        // matches only a null stored number. An unchanged number causes neither an engine call nor
        // tracking.
        if (numberString.toLongOrNull() == paymentCard.number) return
        paymentCardEngine.onNumberChange(numberString)

        // Reads the card after the engine update, so the tracked card includes the new number.
        eventTracker.trackNumberEdited(paymentCard)
    }

    fun onCardExpirationMonthFinished(month: String) {
        // "03" parses to 3, so it counts as unchanged when the stored month is 3.
        if (month.toIntOrNull() == paymentCard.expiration.month) return
        paymentCardEngine.onExpirationMonthChange(month)

        eventTracker.trackExpirationMonthEdited(paymentCard)
    }

    fun onCardExpirationYearFinished(year: String) {
        if (year.toIntOrNull() == paymentCard.expiration.year) return
        paymentCardEngine.onExpirationYearChange(year)

        eventTracker.trackExpirationYearEdited(paymentCard)
    }

    fun onCardSecurityCodeFinished(securityCode: String) {
        // Plain string equality, with no trimming or parsing.
        if (securityCode == paymentCard.securityCode) return
        paymentCardEngine.onSecurityCodeChange(securityCode)

        eventTracker.trackSecurityCodeEdited(paymentCard)
    }

    fun onCardHolderFinished(holder: String) {
        if (holder == paymentCard.holder) return
        paymentCardEngine.onHolderChange(holder)

        eventTracker.trackHolderEdited(paymentCard)
    }

    fun onCardSecurityCodeHintClick() {
        eventTracker.trackSecurityCodeHintDisplayed()
        sendNavigationAction(NavigationAction.ShowCvcHintAlert)
    }

    fun onScanCardButtonShown() {
        eventTracker.trackCardScanButtonShown()
    }

    fun onScanCardClick() {
        eventTracker.trackCardScanStarted()
        sendNavigationAction(NavigationAction.ScanCard)
    }

    /**
     * Unlike manual edits, a scan result is forwarded and tracked with no change check.
     */
    fun onCardIoResult(creditCard: CreditCard) {
        paymentCardEngine.onCardScan(creditCard)
        eventTracker.trackCardScanFinished(creditCard)
    }

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowCvcHintAlert : NavigationAction()
        object ScanCard : NavigationAction()
        object ShowSettings : NavigationAction()
    }
}

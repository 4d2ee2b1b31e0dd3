/*
 * Holds the card being entered for a payment as a state flow and rebuilds it through the factory
 * on each field edit or scan. Number edits and scans receive the providers from the current
 * payment config, or an empty list when there is no config. The init block re-runs number handling
 * whenever the provider list changes, so provider-dependent results follow the config.
 * tokenizeCard sends the current card to the tokenization engine, and onNewPayment resets the card
 * to the empty instance.
 */
package com.draviria.android.payment.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.payment.engine.base.IPaymentEngine
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.logic.PaymentCardFactory
import io.card.payment.CreditCard
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Suppress("unused")
class PaymentCardEngine(
    private val paymentCardFactory: PaymentCardFactory,
    private val paymentConfigEngine: PaymentConfigEngine,
    private val paymentCardTokenizationEngine: PaymentCardTokenizationEngine
) : Engine(), IPaymentEngine {

    /**
     * Every update is a read-then-write that replaces the whole value with a card the factory
     * derives from the previous one.
     */
    private val _paymentCard = MutableStateFlow(PaymentCard.emptyInstance)
    val paymentCard: StateFlow<PaymentCard> by lazy { _paymentCard }

    init {
        // Only a non-null config whose provider list differs from the last one by equality
        // triggers this, including the first config. The collection runs in GlobalScope.
        paymentConfigEngine.paymentConfig
            .filterNotNull()
            .map { it.card.providers }
            .distinctUntilChanged()
            .onEach {
                // For example, if the providers change from one entry to two, the already typed
                // number is re-evaluated against both.
                onNumberChange(paymentCard.value.number.toString())
            }
            .launchIn(GlobalScope)
    }

    fun onNumberChange(number: String) {
        _paymentCard.value = paymentCardFactory.onNumberChange(
            card = _paymentCard.value, number = number,
            providers = paymentConfigEngine.paymentConfig.value?.card?.providers ?: emptyList()
        )
    }

    fun onExpirationMonthChange(month: String) {
        _paymentCard.value = paymentCardFactory.onMonthChange(
            card = _paymentCard.value, month = month,
        )
    }

    fun onExpirationYearChange(year: String) {
        _paymentCard.value = paymentCardFactory.onYearChange(
            card = _paymentCard.value, year = year,
        )
    }

    fun onSecurityCodeChange(code: String) {
        _paymentCard.value = paymentCardFactory.onSecurityCodeChange(
            card = _paymentCard.value, code = code,
        )
    }

    fun onHolderChange(holder: String) {
        _paymentCard.value = paymentCardFactory.onHolderChange(
            card = _paymentCard.value, holder = holder,
        )
    }

    /**
     * A scan builds the card only from scanned data, so previously typed fields are replaced.
     */
    fun onCardScan(scannedCard: CreditCard) {
        _paymentCard.value = paymentCardFactory.from(
            scannedCard = scannedCard,
            providers = paymentConfigEngine.paymentConfig.value?.card?.providers ?: emptyList()
        )
    }

    suspend fun tokenizeCard(): String? {
        return paymentCardTokenizationEngine.requestToken(paymentCard.value).token
    }

    override fun onNewPayment() {
        super.onNewPayment()
        // Only the card is reset. The config subscription from init keeps running.
        _paymentCard.value = PaymentCard.emptyInstance
    }
}

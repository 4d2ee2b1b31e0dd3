/*
 * Keeps one mutable PaymentMethods value in a BehaviorSubject and pushes that same instance again
 * after each change. Collectors started from init watch currency, remote payment config, promo
 * code, login user, loyalty wallet and credits on a background scope, and re-evaluate which
 * gateways and discounts are supported. The public handlers and most collectors run their change
 * through the private onAmountToPayChange wrapper. That wrapper reads the amount to pay first,
 * runs the change, then spreads that amount across the applied methods by priority and emits.
 * onNewPayment resets the dependent engines, refetches config and clears every applied flag.
 */
package com.draviria.android.payment.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.loyalty.model.logic.LoyaltyPoints
import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.draviria.android.payment.engine.base.IPaymentEngine
import com.draviria.android.payment.model.logic.PaymentConfig
import com.draviria.android.payment.model.logic.method.CreditsPaymentMethod
import com.draviria.android.payment.model.logic.method.LoyaltyPaymentMethod
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.logic.method.PromoCodePaymentMethod
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.draviria.android.payment.model.logic.method.base.PaymentMethod
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.treasury.model.extension.convertSelectedToEuro
import com.draviria.android.treasury.model.logic.Money

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

import timber.log.Timber

@Suppress("TooManyFunctions")
class PaymentMethodsEngine(
    dispatcher: Dispatchers,
    private val paymentConfigEngine: PaymentConfigEngine,
    private val localesHelper: LocalesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val preferencesHelper: PreferencesHelper,
    private val promoCodeEngine: PromoCodeEngine,
    private val loginEngine: LoginEngine,
    private val creditsEngine: CreditsEngine,
    private val loyaltyWalletEngine: LoyaltyWalletEngine,
    private val featureConfig: FeatureConfig,
    private val paymentErrorsEngine: PaymentErrorsEngine,
    private val paymentCardEngine: PaymentCardEngine,
    private val paymentBillingDetailsEngine: PaymentBillingDetailsEngine
) : IPaymentEngine, Engine() {

    /**
     * Starts with a default PaymentMethods, so the non-null read in paymentMethods holds before
     * any config arrives; the instance is mutated in place and re-emitted.
     */
    private val paymentMethodsSubject = BehaviorSubject.createDefault(PaymentMethods())
    /**
     * GlobalScope ties the collectors to no lifecycle, so they keep running for as long as the
     * process does.
     */
    private val engineScope = GlobalScope + dispatcher.default

    /**
     * Runs after the subject and scope above are initialized, which subscribe needs; moving these
     * properties below init would leave them null here.
     */
    init {
        subscribe()
    }

    val paymentMethodsObservable: Observable<PaymentMethods>
        get() = paymentMethodsSubject

    val paymentMethods: PaymentMethods
        get() = paymentMethodsSubject.value!!

    private val currency: ICurrency
        get() = currencyHelper.selectedCurrency

    private val countryCode: String
        get() = localesHelper.countryCode

    /**
     * Marks the given gateway as the only applied one, then re-checks the discounts, since
     * credits, promo code and loyalty support all depend on the applied gateway. With no config
     * loaded yet, nothing is changed, but the amount is still redistributed and emitted.
     */
    fun onAppliedGatewayMethod(gatewayPaymentMethod: GatewayPaymentMethod) {
        onAmountToPayChange {
            Timber.d("onAppliedGatewayMethod()")

            // map is used only for its side effect of clearing isApplied on the other gateways.
            paymentConfigEngine.paymentConfig.value?.let { config ->
                paymentMethods.gateways.filter { gatewayMethod -> gatewayMethod != gatewayPaymentMethod }
                    .map { it.isApplied = false }

                gatewayPaymentMethod.isApplied = true

                paymentMethods.discounts.forEach { discountMethod ->
                    when (discountMethod) {
                        is CreditsPaymentMethod -> setup(discountMethod, config.credits)
                        is PromoCodePaymentMethod -> setup(discountMethod, config.promoCode)
                        is LoyaltyPaymentMethod -> onLoyaltyChange(loyaltyWalletEngine.wallet, config.loyalty)
                    }
                }
            }
        }
    }

    /**
     * Toggles credits and refreshes their available amount from the account in the selected
     * currency.
     */
    fun onCreditsApplied() {
        onAmountToPayChange {
            paymentMethods.credits.let {
                it.isApplied = !it.isApplied
                it.available = getAvailableCredits()
            }
        }
    }

    fun onPromocodeApplied(isApplied: Boolean) {
        onAmountToPayChange {
            paymentMethods.promoCode.isApplied = isApplied
        }
    }

    /**
     * Removing the promo code also unapplies and resets it; the nested onPromocodeApplied call
     * redistributes and emits once before the outer wrapper does the same again.
     */
    fun onPromoCodePresentToggle(isPresent: Boolean) {
        onAmountToPayChange {
            promoCodeEngine.onPresentToggle(isPresent)
            if (!isPresent) {
                onPromocodeApplied(false)
                paymentMethods.promoCode.reset()
            }
        }
    }

    override fun onNewPayment() {
        super<IPaymentEngine>.onNewPayment()
        listOf(
            paymentConfigEngine, promoCodeEngine, paymentErrorsEngine,
            paymentCardEngine, creditsEngine, paymentBillingDetailsEngine
        ).forEach(IPaymentEngine::onNewPayment)
        // The fetch runs asynchronously and any failure is only logged; a successful result
        // reaches this engine through the paymentConfig flow collected in subscribe.
        engineScope.launch { runCatching { paymentConfigEngine.fetch() }.getOrNullWithLog() }
        onAmountToPayChange {
            // After every flag is cleared, ensureOneMethodIsApplied in the redistribution
            // re-applies the first method.
            paymentMethods.forEach { it.isApplied = false }
            paymentMethods.appliedGateway
        }
    }

    fun onCompassAppliedToggle() {
        onAmountToPayChange {
            paymentMethods.loyalty
                .let { it.isApplied = !it.isApplied }
        }
    }

    // Deducts the amount to pay from the applied methods in order of their deduction priority.
    fun onAmountToPayChange(amountToPay: Money) {
        // Example: amountToPay 50, first method available 20, so 50 < 20 is false, applied becomes
        // 20 and 30 is left. A second method with 100 available gets 30 applied and leaves zero.
        // Any later method gets zero applied.
        var leftToPay: Money = amountToPay
        // If nothing is applied, the first method is forced on, so the amount always lands
        // somewhere.
        ensureOneMethodIsApplied(paymentMethods.filter { it.isApplied })
            .sortedBy { method -> method.deductionFlowPriority }
            .map {
                val nextLeftToPay = if (leftToPay < it.available) Money.zero else leftToPay - it.available
                it.applied = it.available.coerceAtMost(leftToPay)
                leftToPay = nextLeftToPay
            }
        onConfigUpdate()
    }

    suspend fun applyPromoCode() {
        promoCodeEngine.applyPromoCode(paymentMethods.amountToPay)
    }

    suspend fun fetchCredits() {
        creditsEngine.fetchCredits()
    }

    /**
     * The amount is read before the change runs, so the redistribution uses the total as it stood
     * before the mutation.
     */
    private fun onAmountToPayChange(function: () -> Unit) {
        val amountToPay = paymentMethods.amountToPay
        function()
        onAmountToPayChange(amountToPay)
    }

    /**
     * Each combine re-runs when either source emits, and filterNotNull holds it back until the
     * first config arrives.
     */
    private fun subscribe() {
        currencyHelper.currencyState
            .combine(paymentConfigEngine.paymentConfig.filterNotNull()) { _, remote ->
                updatePaymentGateways(remote)
            }.launchIn(engineScope)
        // Copies the promo code's amount and applied state into the method, then redistributes.
        promoCodeEngine.promoCode.onEach { promoCode ->
            onAmountToPayChange {
                paymentMethods.promoCode
                    .apply {
                        available = promoCode.amount
                        isApplied = promoCode.isApplied
                    }
            }
        }.launchIn(engineScope)
        // A login change re-checks credits support, which depends on isLoggedIn; this path neither
        // redistributes nor emits by itself.
        loginEngine.userSubject.asFlow()
            .combine(paymentConfigEngine.paymentConfig.filterNotNull()) { _, config ->
                setup(paymentMethods.credits, config.credits)
            }.launchIn(engineScope)
        // Wallet or config updates refresh loyalty support and points; like the login path, this
        // does not emit by itself.
        paymentConfigEngine.paymentConfig.filterNotNull()
            .combine(loyaltyWalletEngine.walletObservable.asFlow()) { config, wallet ->
                onLoyaltyChange(wallet, config.loyalty)
            }.launchIn(engineScope)
        creditsEngine.credits.onEach {
            onAmountToPayChange {
                paymentMethods.credits.available = getAvailableCredits()
            }
        }.launchIn(engineScope)
    }

    /**
     * Takes the first credit account whose currency equals the selected one and converts its
     * amount with convertSelectedToEuro. With no such account the result is 0.0, and either value
     * is wrapped in Money.
     */
    fun getAvailableCredits() = (creditsEngine.credits.value.accounts
        .firstOrNull { account -> account.currency == currency }
        ?.let { currencyHelper.convertSelectedToEuro(it.amount) } ?: 0.0).let(Money.Companion::from)

    private fun onConfigUpdate() {
        Timber.d("onPaymentMethodsConfigUpdate: $paymentMethods")
        paymentMethodsSubject.onNext(paymentMethods)
    }

    /**
     * Updates gateway support, then reapplies the current gateway so the discount support checks
     * and the redistribution run with the new values.
     */
    private fun updatePaymentGateways(config: PaymentConfig) {
        paymentMethods.forEach { method ->
            when (method) {
                is GatewayPaymentMethod.AlipayPaymentMethod -> setup(method, config.alipay)
                is GatewayPaymentMethod.PayPalPaymentMethod -> setup(method, config.paypal)
                is GatewayPaymentMethod.CardPaymentMethod -> setup(method, config.card)
            }
        }
        onAppliedGatewayMethod(paymentMethods.appliedGateway)
    }

    private fun setup(
        alipayPaymentMethod: GatewayPaymentMethod.AlipayPaymentMethod,
        method: PaymentConfig.Method
    ) {
        // The preference flag turns Alipay on even when the country or currency rules reject it.
        alipayPaymentMethod.isSupported =
            isEnabledByCurrencyCountryCombinations(method) || preferencesHelper.isAlipayAlwaysEnabled
    }

    private fun setup(
        payPalPaymentMethod: GatewayPaymentMethod.PayPalPaymentMethod,
        method: PaymentConfig.Method
    ) {
        payPalPaymentMethod.isSupported =
            isEnabledByCurrencyCountryCombinations(method) || preferencesHelper.isPayPalAlwaysEnabled
    }

    private fun setup(
        cardPaymentMethod: GatewayPaymentMethod.CardPaymentMethod,
        card: PaymentConfig.Card
    ) {
        // An empty currency list in the card config accepts any currency.
        cardPaymentMethod.isSupported =
            card.currencies.contains(currency) || card.currencies.isEmpty()
    }

    private fun setup(
        promoCodeMethod: PromoCodePaymentMethod,
        method: PaymentConfig.Method
    ) {
        val appliedGateway = paymentMethods.appliedGateway
        // Promo codes need the config rules to pass and a card or Alipay gateway to be applied;
        // the result is also passed to promoCodeEngine.
        promoCodeMethod.isSupported = isEnabledByCurrencyCountryCombinations(method) &&
                (appliedGateway is GatewayPaymentMethod.CardPaymentMethod ||
                    appliedGateway is GatewayPaymentMethod.AlipayPaymentMethod)
        promoCodeEngine.onSupportChange(promoCodeMethod.isSupported)
    }

    private fun setup(creditsPaymentMethod: CreditsPaymentMethod, method: PaymentConfig.Method) {
        val appliedGateway = paymentMethods.appliedGateway
        // Credits need the config rules, a card gateway and a logged-in user.
        creditsPaymentMethod.isSupported = isEnabledByCurrencyCountryCombinations(method) &&
                appliedGateway is GatewayPaymentMethod.CardPaymentMethod && loginEngine.isLoggedIn
    }

    private fun onLoyaltyChange(wallet: LoyaltyWallet, methodConfig: PaymentConfig.Method) {
        val appliedGateway = paymentMethods.appliedGateway
        paymentMethods.loyalty.also {
            // Loyalty additionally needs the redemption feature flag and a supported wallet, with
            // card or Alipay as the applied gateway.
            it.isSupported = isEnabledByCurrencyCountryCombinations(methodConfig) &&
                    featureConfig.isLoyaltyPointsRedemptionEnabled && wallet.isSupported() &&
                    (appliedGateway is GatewayPaymentMethod.CardPaymentMethod ||
                        appliedGateway is GatewayPaymentMethod.AlipayPaymentMethod)
            it.points = LoyaltyPoints.Points(wallet.availablePoints.value)
            it.exchangeRate = wallet.exchangeRate
            it.spendPointsThreshold = wallet.spendPointsThreshold
        }
    }

    private fun isEnabledByCurrencyCountryCombinations(method: PaymentConfig.Method): Boolean {
        // Empty country or currency lists act as wildcards. Example: an enabled method with
        // countries ["DE"] and country code "FR" returns false, whatever its currencies are.
        return method.isEnabled &&
                (method.countries.isEmpty() || method.countries.contains(countryCode)) &&
                (method.currencies.isEmpty() || method.currencies.contains(currency))
    }

    private fun ensureOneMethodIsApplied(list: List<PaymentMethod>): List<PaymentMethod> {
        if (list.isEmpty()) {
            // first() needs paymentMethods to hold at least one method; on an empty collection it
            // throws.
            paymentMethods.first().apply {
                isApplied = true
            }.let { return listOf(it) }
        }
        return list
    }
}

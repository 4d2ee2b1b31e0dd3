/*
 * Turns payment engine state and five nested view models into LiveData for the payment screen, and
 * passes user actions back to them. Flows from the payment methods and errors engines are mapped
 * into error visuals, the tab list, and card and no-card note visibility. Promo code, credits and
 * loyalty visibility come from the nested view models' own visuals. Selecting a tab applies the
 * matching gateway in the engine and logs the choice. At construction the promo code view model
 * receives the validation email from the saved arguments.
 */
package com.draviria.android.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.draviria.android.payment.model.view.PaymentErrorVisualFactory
import com.draviria.android.payment.model.view.TabVisual
import com.draviria.android.payment.model.view.TabVisualFactory
import com.draviria.android.payment.tracking.PaymentEventTracker
import com.skypicker.main.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PaymentViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    private val paymentMethodsEngine: PaymentMethodsEngine,
    private val paymentEventTracker: PaymentEventTracker,
    private val paymentErrorsEngine: PaymentErrorsEngine,
    private val paymentErrorVisualFactory: PaymentErrorVisualFactory,
    private val tabVisualFactory: TabVisualFactory
) : BaseViewModel<PaymentViewModel.Arguments>(state) {

    /**
     * Each nested view model is looked up by its view id in the map passed in, so the map must
     * hold entries for all five ids.
     */
    private val paymentBillingDetailsViewModel: PaymentBillingDetailsViewModel =
        nestedViewModels.getBy(R.id.billing_details)
    private val paymentCardViewModel: PaymentCardViewModel = nestedViewModels.getBy(R.id.card)
    private val promoCodeViewModel: PromoCodeViewModel = nestedViewModels.getBy(R.id.promocode)
    private val creditsViewModel: CreditsViewModel = nestedViewModels.getBy(R.id.credits)
    private val loyaltyViewModel: LoyaltyRedemptionViewModel = nestedViewModels.getBy(R.id.loyalty)

    /**
     * Each lazy stream is built only on first access. The errors flow emits a pair of the error
     * list and a flag, and both are passed to the visual factory.
     */
    val paymentErrorsVisual by lazy {
        paymentErrorsEngine
            .paymentErrorsObserver
            .map(::mapErrorsToVisual)
            .asLiveData()
    }

    /**
     * The note shows only when the amount applied to the selected gateway is zero.
     */
    val isNoCardNoteVisible: LiveData<Boolean> by lazy {
        paymentMethodsEngine
            .paymentMethodsObservable
            .map { it.appliedGateway.applied.isZero }
            .asLiveData()
    }

    /**
     * A new list is emitted only when the mapped tab list is not equal to the previous one, so
     * updates that leave the supported tabs unchanged do not rebuild them.
     */
    val tabsVisual: LiveData<List<TabVisual>> by lazy {
        paymentMethodsEngine
            .paymentMethodsObservable
            .map(::mapGatewaysToTabsVisual)
            .distinctUntilChanged()
            .asLiveData()
    }

    /**
     * Applied is not enough: an applied card with an amount of 0.0 stays hidden, and it shows only
     * when the amount is strictly above zero.
     */
    val isCardVisible: LiveData<Boolean> by lazy {
        paymentMethodsEngine
            .paymentMethodsObservable
            .map { it.card.isApplied && it.card.applied.value > 0.0 }
            .asLiveData()
    }

    val isPromoCodeVisible: LiveData<Boolean> by lazy {
        promoCodeViewModel.visual.map { it.paymentMethod.isVisible }
    }

    val isCreditsVisible: LiveData<Boolean> by lazy {
        creditsViewModel.visual.map { it.paymentMethod.isVisible }
    }

    val isLoyaltyVisible: LiveData<Boolean> by lazy {
        loyaltyViewModel.visual.map { it.paymentMethod.isVisible }
    }

    private val validateMissing = MutableStateFlow(false)

    /**
     * The arguments come from the saved state handle, and the default arguments give an empty
     * email.
     */
    init {
        promoCodeViewModel.onValidationEmailChange(arguments.promoCodeValidationEmail)
    }

    /**
     * Billing details are validated first, then the card.
     */
    fun onMissingFields() {
        paymentBillingDetailsViewModel.validate()
        paymentCardViewModel.validate()
        validateMissing.value = true
    }

    fun fetchCredits() {
        // The fetch runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch { paymentMethodsEngine.fetchCredits() }
    }

    fun onPaymentMethodSelected(tabVisual: TabVisual) {
        // The gateway is matched against the engine's current methods. If no gateway equals the
        // tab's gateway, first throws NoSuchElementException.
        val method = paymentMethodsEngine.paymentMethods.gateways.first { it.gateway == tabVisual.gateway }
        paymentMethodsEngine.onAppliedGatewayMethod(method)
        paymentEventTracker.trackPaymentMethodSelected(method.eventLog)
    }

    // region arguments
    data class Arguments(val promoCodeValidationEmail: String) : PersistentData()

    override fun createDefaultArguments() = Arguments(promoCodeValidationEmail = "")
    // endregion

    // region mappers
    internal fun mapErrorsToVisual(errors: Pair<List<ConfirmPaymentResponse.Errors>, Boolean>) =
        paymentErrorVisualFactory.from(errors.first, errors.second)

    /**
     * Unsupported gateways get no tab, so the user can never select them.
     */
    internal fun mapGatewaysToTabsVisual(methods: PaymentMethods) =
        methods.gateways.filter(GatewayPaymentMethod::isSupported).map { tabVisualFactory.from(it) }
    // endregion
}

/*
 * Runs the fare lock order screen and sends each outcome out as a NavigationAction through a
 * NavigationDelegate. One flow combines validation, loaded details, the current step and basket
 * state into nextStep, which is null whenever continuing is not allowed. Steps that need
 * validation go to the UI through validateStep, and the UI answers with validationSucceeded or
 * validationFailed. Payment prepares a shopping basket and opens a payment web page. The basket's
 * status is then observed only while the screen is resumed: paid or expired sends the user home,
 * and open resets the basket so the flow can continue.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.BasketId
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockError
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.SessionId
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockErrorStateUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IGetBasketProcessStatusUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareShoppingBasketWithSelectedFareLockOfferUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.usecase.GetNextStepUseCase
import com.draviria.android.feature.mmb.base.api.usecase.IBuildPaymentUrlUseCase
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.BasketStatus
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The class must be added as an observer of a lifecycle, or onPause and onResume never run and
 * basket status is observed even while the screen is in the background.
 */
internal class FareLockScreenViewModel(
    getFareLockErrorStateUseCase: GetFareLockErrorStateUseCase,
    getFareLockWithDetailsUseCase: GetFareLockWithDetailsUseCase,
    private val loginEngine: ILoginEngine,
    private val fareLockEventTracker: FareLockEventTracker,
    private val getNextStepUseCase: GetNextStepUseCase,
    private val buildPaymentUrlUseCase: IBuildPaymentUrlUseCase,
    private val prepareShoppingBasketUseCase: PrepareShoppingBasketWithSelectedFareLockOfferUseCase,
    private val getBasketProcessStatusUseCase: IGetBasketProcessStatusUseCase
) : ComposeViewModel(), DefaultLifecycleObserver, INavigationDelegate<FareLockScreenViewModel.NavigationAction> {

    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    private val _screenPaused = MutableStateFlow(false)
    /**
     * Moves from None to Preparing to Ready and back to None. Any value other than None blocks
     * nextStep and stops redirectToPayment from starting a second basket.
     */
    private val _basketState = MutableStateFlow<BasketPreparationState>(BasketPreparationState.None)
    /**
     * Null means the Continue action has nowhere to go right now.
     */
    private val _nextStep = MutableStateFlow<IFareLockStep?>(null)
    private val _currentStep = MutableStateFlow<IFareLockStep>(IFareLockStep.OverviewStep)
    /**
     * True from the moment a step is sent for validation until the UI reports a result. While
     * true, nextStep is null and further Continue clicks are ignored.
     */
    private val _validating = MutableStateFlow(false)
    private val _expandedPriceWidget = MutableStateFlow(false)

    val nextStep = _nextStep.asStateFlow()
    private val currentStep = _currentStep.asStateFlow()
    val expandedPriceWidget = _expandedPriceWidget.asStateFlow()

    /**
     * A Channel built with default capacity is a rendezvous channel: send suspends until the UI
     * receives. This is why onContinueClicked sends from a launched coroutine.
     */
    val validateStep = Channel<IFareLockStep>()

    /**
     * A null value is treated as not loaded. While it is null, nextStep stays null and
     * validationSucceeded does nothing.
     */
    val fareLockDetails = getFareLockWithDetailsUseCase().distinctUntilChanged().stateIn(null)
    val fareLockErrorState = getFareLockErrorStateUseCase().distinctUntilChanged().stateIn(null)

    init {
        // The checks run in order: a busy basket, missing details, then validation. For example,
        // details loaded and validating false but basket Preparing gives null. Only when all three
        // pass does the step use case decide the next step.
        combineTransform(_validating, fareLockDetails, currentStep, _basketState) { validating, details, step, basketState ->
            when {
                basketState != BasketPreparationState.None -> emit(null)
                details == null -> emit(null)
                validating -> emit(null)
                else -> emit(getNextStepUseCase(step))
            }
        }
            .onEach { _nextStep.value = it }
            .launchIn(viewModelScope)

        // A paused screen or a basket that is not Ready maps to an empty flow. flatMapLatest then
        // cancels the previous status flow, so pausing stops observation and resuming with a Ready
        // basket starts it again.
        combine(_basketState, _screenPaused) { basketState, paused ->
            when {
                paused -> flowOf<BasketStatus>()
                basketState is BasketPreparationState.Ready -> getBasketProcessStatusUseCase(basketId = basketState.basketId, sessionId = basketState.sessionId.value)
                else -> flowOf<BasketStatus>()
            }
        }
            .flatMapLatest { it }
            .onEach {
                when (it) {
                    BasketStatus.Paid -> sendNavigationAction(NavigationAction.RedirectBackToHome)
                    // Setting the state to None cancels this status flow through flatMapLatest and
                    // unblocks both nextStep and redirectToPayment.
                    BasketStatus.Open -> _basketState.value = BasketPreparationState.None
                    BasketStatus.Expired -> sendNavigationAction(NavigationAction.RedirectBackToHome)
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    fun onPriceWidgetExpanded(expanded: Boolean) {
        _expandedPriceWidget.value = expanded
    }

    fun setCurrentStep(step: IFareLockStep) {
        _currentStep.value = step
    }

    /**
     * Does nothing if login did not succeed.
     */
    fun onLoginFinished() {
        if (!loginEngine.isLoggedIn()) return

        // Move on when the next step is ReviewInformation, otherwise expand the price widget
        if (getNextStepUseCase(currentStep.value) is IFareLockStep.ReviewInformationStep) {
            onNextStep()
        } else {
            _expandedPriceWidget.value = true
        }
    }

    fun validationFailed() {
        _validating.value = false
    }

    /**
     * Uses the same guards as the combine, except validation, which was just cleared. A null next
     * step sends nothing.
     */
    fun validationSucceeded() {
        _validating.value = false
        // The combine may not have recomputed the next step yet, so it is worked out here.
        if (_basketState.value != BasketPreparationState.None || fareLockDetails.value == null) return
        val nextStep = getNextStepUseCase(_currentStep.value) ?: return
        sendNavigationAction(NavigationAction.RedirectToNextStep(nextStep))
    }

    /**
     * If the UI never calls validationSucceeded or validationFailed, _validating stays true and
     * Continue stays blocked.
     */
    fun onContinueClicked() {
        if (_validating.value) return

        if (_currentStep.value.hasValidation) {
            _validating.value = true
            viewModelScope.launch {
                validateStep.send(_currentStep.value)
            }
        } else {
            onNextStep()
        }
    }

    /**
     * Reads the combined value, so it sends nothing while any guard in the combine holds.
     */
    private fun onNextStep() {
        val nextStep = _nextStep.value ?: return
        sendNavigationAction(NavigationAction.RedirectToNextStep(nextStep))
    }

    /**
     * Tries to create order and redirect to payment WebView. If order creation fails an error dialog is shown.
     */
    fun redirectToPayment() {
        // Returns early while a basket is Preparing or Ready.
        if (_basketState.value != BasketPreparationState.None) return

        // An outdated fare lock shows the failure dialog without trying to build a basket.
        if (fareLockErrorState.value == FareLockError.Outdated) {
            sendNavigationAction(NavigationAction.ShowOrderCreationFailedDialog)
            return
        }

        viewModelScope.launch {
            // Preparing also forces nextStep to null, so the user cannot continue while the basket
            // is being built.
            _basketState.value = BasketPreparationState.Preparing
            val basket = prepareShoppingBasketUseCase()

            // On failure the state goes back to None so the user can try payment again.
            if (basket == null) {
                sendNavigationAction(NavigationAction.ShowOrderCreationFailedDialog)
                _basketState.value = BasketPreparationState.None
                return@launch
            }

            // During the delay that follows, the state is still Preparing, so no status is
            // observed until the page has had time to open.
            showPaymentWebView(basket.basketId)

            // Wait until the payment WebView is opened.
            delay(DELAY_UNTIL_PAYMENT_DIALOG_IS_OPENED)

            // Basket statuses are observed only once the state is Ready.
            _basketState.emit(BasketPreparationState.Ready(basketId = basket.basketId, sessionId = basket.sessionId))
        }
    }

    fun trackLeavingDialogDisplayed() {
        fareLockEventTracker.trackLeavingDialogDisplayed()
    }

    fun trackScreenDisplayed(fareLockStep: IFareLockStep) {
        fareLockEventTracker.trackScreenDisplayed(fareLockStep)
    }

    /**
     * Resuming restarts status observation if the basket is Ready.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        _screenPaused.value = false
    }

    /**
     * Pausing turns the status source into an empty flow through the combine.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        _screenPaused.value = true
    }

    private fun showPaymentWebView(basketId: BasketId) {
        // The payment URL is built with no booking id. Back navigation stays enabled, and
        // screenshots are disabled on the payment page.
        sendNavigationAction(
            NavigationAction.WebPageAction(
                WebViewPage.Custom(
                    url = buildPaymentUrlUseCase(basketId.value, bookingId = null),
                    titleResId = R.string.mobile_ancillaries_farelock_paymentpage_title,
                    disableBackNavigation = false,
                    disableScreenshots = true
                )
            )
        )
    }

    /**
     * Collectors receive every action sent through sendNavigationAction, including those sent from
     * the init flows.
     */
    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }

    /**
     * Ready carries the ids needed to query basket process status.
     */
    private sealed class BasketPreparationState {
        data object None : BasketPreparationState()
        data object Preparing : BasketPreparationState()
        data class Ready(val basketId: BasketId, val sessionId: SessionId) : BasketPreparationState()
    }

    sealed interface NavigationAction {
        data class WebPageAction(val page: WebViewPage) : NavigationAction
        data class RedirectToNextStep(val step: IFareLockStep) : NavigationAction
        data object ShowOrderCreationFailedDialog : NavigationAction
        data object RedirectBackToHome : NavigationAction
    }

    private companion object {
        /**
         * The time the basket waits in Preparing after the payment page is requested, before
         * status observation may begin.
         */
        val DELAY_UNTIL_PAYMENT_DIALOG_IS_OPENED = 2.seconds
    }
}

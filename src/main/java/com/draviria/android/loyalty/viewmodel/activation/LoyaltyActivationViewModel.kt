/*
 * Drives a loyalty activation screen whose step visuals, button visibility and button label follow
 * two streams: the login state from the login engine and whether the account has credit cards.
 * Each stream becomes a StateFlow seeded with false, and every public LiveData is mapped from one
 * of them. The card-step and points-step visuals read the current login value only when the card
 * flow emits. Clicks record a tracking event where relevant, then send a navigation action chosen
 * from the current login and card values.
 */
package com.draviria.android.loyalty.viewmodel.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual
import com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisualFactory
import com.draviria.android.loyalty.tracking.LoyaltyEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.Source

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

import timber.log.Timber

class LoyaltyActivationViewModel(
    state: SavedStateHandle,
    dispatchers: Dispatchers,
    loginEngine: LoginEngine,
    private val resources: ResourcesHelper,
    accountEngine: AccountEngine,
    private val loyaltyActivationStepVisualFactory: LoyaltyActivationStepVisualFactory,
    private val eventTracker: LoyaltyEventTracker
) : BaseViewModel<EmptyArguments>(state) {

    sealed class NavigationAction : BaseNavigationAction() {

        class LoginAction(val source: Source) : NavigationAction()

        class CardAction(val source: Source) : NavigationAction()

        object RewardsAction : NavigationAction()

        object ActivationCompleteAction : NavigationAction()

        object LearnMoreAction : NavigationAction()
    }

    /**
     * A user counts as logged in only when the user object is non-empty and flagged as logged in;
     * until the first emission the value is false.
     */
    private val isUserLoggedIn: StateFlow<Boolean> =
        loginEngine.userSubject
            .asFlow()
            .flowOn(dispatchers.default)
            .map { user ->
                // True if the user object is valid and the user is logged in
                !user.isEmpty() && user.isLoggedIn
            }
            .stateIn(false)

    /**
     * Each card emission records a display event with the current login value. A true value also
     * sends ActivationCompleteAction. The second flowOn moves this tracking and navigation onto
     * the main dispatcher.
     */
    private val hasCreditCardFlow: StateFlow<Boolean> =
        accountEngine.hasCreditCards
            .asFlow()
            .flowOn(dispatchers.default)
            .onEach { hasCreditCard ->
                eventTracker.onActivationDisplayed(isUserLoggedIn.value, hasCreditCard)
                if (hasCreditCard) {
                    sendNavigationAction(NavigationAction.ActivationCompleteAction)
                }
            }
            .flowOn(dispatchers.main)
            .stateIn(false)

    val signInStep: LiveData<LoyaltyActivationStepVisual> = isUserLoggedIn.map { isLoggedIn ->
        loyaltyActivationStepVisualFactory.getSignInStep(isLoggedIn)
    }
        .asLiveData()
    /**
     * A login change alone does not re-emit this visual, because only the card flow triggers the
     * map; the login value is read as it stands at that moment.
     */
    val cardStep: LiveData<LoyaltyActivationStepVisual> = hasCreditCardFlow.map { hasCreditCards ->
        loyaltyActivationStepVisualFactory.getCardStep(isUserLoggedIn.value, hasCreditCards)
    }
        .asLiveData()
    val pointsStep: LiveData<LoyaltyActivationStepVisual> = hasCreditCardFlow.map { hasCreditCards ->
        loyaltyActivationStepVisualFactory.getPointsStep(isUserLoggedIn.value, hasCreditCards)
    }
        .asLiveData()

    /**
     * The button hides once a card exists, which is the same condition that sends
     * ActivationCompleteAction.
     */
    val isButtonVisible: LiveData<Boolean> = hasCreditCardFlow.map { hasCreditCards ->
        !hasCreditCards
    }
        .asLiveData()

    val buttonText: LiveData<String> = isUserLoggedIn.map { isUserLoggedIn ->
        if (isUserLoggedIn) {
            resources.getString(R.string.mobile_mmb_my_compass_activation_flow_button_save_card)
        } else {
            resources.getString(R.string.mobile_mmb_my_compass_activation_flow_button_sign_in)
        }
    }
        .asLiveData()

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    /**
     * Logged-in users are sent to the card action and others to login, both tagged with the
     * COMPASS source.
     */
    fun onButtonClicked() {
        Timber.d("onButtonClicked()")

        if (isUserLoggedIn.value) {
            sendNavigationAction(NavigationAction.CardAction(Source.COMPASS))
        } else {
            sendNavigationAction(NavigationAction.LoginAction(Source.COMPASS))
        }
    }

    fun onRewardsClick() {
        Timber.d("onRewardsClick()")

        // The event is recorded before navigating and uses the current values of both flows, so it
        // reflects the state when the click happens.
        eventTracker.onWhatAreTheRewardsDisplayed(isUserLoggedIn.value, hasCreditCardFlow.value)
        sendNavigationAction(NavigationAction.RewardsAction)
    }

    fun onLearnMoreClick() {
        Timber.d("onLearnMoreClick()")

        eventTracker.onActivationHelpDisplayed(isUserLoggedIn.value, hasCreditCardFlow.value)
        sendNavigationAction(NavigationAction.LearnMoreAction)
    }

}

/*
 * Drives the invitation screen. onDisplay sets the screen mode synchronously and loads the promo
 * values asynchronously into StateFlows. The account and claim handlers emit one-off
 * NavigationActions through the NavigationDelegate. Every claim goes through claimPromoCode, which
 * submits the invitation's id as the referral token and maps each SubmitReferralTokenResult to one
 * navigation action. The signedUpHere flag, set by whichever account button was tapped last,
 * decides which success screen follows.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.referfriend.impl.domain.ReferFriendRepository
import com.draviria.android.feature.referfriend.impl.domain.model.PromoValues
import com.draviria.android.feature.referfriend.impl.domain.model.SubmitReferralTokenResult
import com.draviria.android.feature.referfriend.impl.domain.usecase.DetermineInvitationScreenModeUseCase
import com.draviria.android.feature.referfriend.impl.tracking.ReferFriendEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A friend's referral invitation: the promo values on offer, and claiming the promo code with the
 * invitation's token once the user is signed in (a user who signs in or up here claims it at once).
 */
internal class InvitationViewModel(
    val arguments: InvitationDestinations.Invitation,
    private val referFriendRepository: ReferFriendRepository,
    private val determineInvitationScreenModeUseCase: DetermineInvitationScreenModeUseCase,
    private val eventTracker: ReferFriendEventTracker,
) : ComposeViewModel(), INavigationDelegate<InvitationViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * One-off events for the screen to act on; Success and Error carry the type the result screens
     * are opened with.
     */
    sealed interface NavigationAction {
        data object CreateAccount : NavigationAction
        data object SignIn : NavigationAction
        data class Success(val type: SuccessType) : NavigationAction
        data class Error(val type: ErrorType) : NavigationAction
        data object NetworkError : NavigationAction
        data object UnknownError : NavigationAction
    }

    /**
     * Stays Loading until onDisplay or onSignedIn asks the use case.
     */
    private val _screenMode = MutableStateFlow(InvitationScreenMode.Loading)
    val screenMode: StateFlow<InvitationScreenMode> = _screenMode.asStateFlow()

    private val _isClaimingInProgress = MutableStateFlow(false)
    val isClaimingInProgress: StateFlow<Boolean> = _isClaimingInProgress.asStateFlow()

    private val _promoValues = MutableStateFlow<PromoValues?>(null)
    val promoValues: StateFlow<PromoValues?> = _promoValues.asStateFlow()

    /** Whether the user signed up (rather than in) from this invitation before claiming. */
    private var signedUpHere = false

    /**
     * promoValues stays null until the repository call returns; a later onDisplay starts another
     * load and overwrites the value.
     */
    fun onDisplay() {
        eventTracker.onInvitationScreenDisplayed()
        _screenMode.value = determineInvitationScreenModeUseCase()
        viewModelScope.launch { _promoValues.value = referFriendRepository.getPromoValues() }
    }

    fun onCreateAccountClick() {
        eventTracker.onCreateAccountButtonClicked()
        // Remembered so that a claim after returning from account creation leads to the new
        // sign-up success screen.
        signedUpHere = true
        sendNavigationAction(NavigationAction.CreateAccount)
    }

    fun onSignInClick() {
        eventTracker.onSignInButtonClicked()
        // Reset so a user who first tapped create account and then signs in gets the signed-in
        // success screen.
        signedUpHere = false
        sendNavigationAction(NavigationAction.SignIn)
    }

    /**
     * Called when the user comes back signed in: it refreshes the mode and claims at once, without
     * the claim button's tracking event.
     */
    fun onSignedIn() {
        _screenMode.value = determineInvitationScreenModeUseCase()
        claimPromoCode()
    }

    fun onClaimPromoCodeClick() {
        eventTracker.onClaimPromoCodeButtonClicked()
        claimPromoCode()
    }

    private fun claimPromoCode() {
        // Drops a second claim while one is running, so double taps or a sign-in return during a
        // claim send one request.
        if (_isClaimingInProgress.value) return
        _isClaimingInProgress.value = true
        viewModelScope.launch {
            val result = referFriendRepository.submitReferralToken(arguments.id)
            // Cleared before the action is sent, whatever the result, so the claim can be tried
            // again if the user stays.
            _isClaimingInProgress.value = false
            // Example: after onCreateAccountClick, Valid with success true gives
            // Success(NewSignUp). Valid with success false becomes UnknownError. NotEligible opens
            // the AlreadyTraveled error.
            sendNavigationAction(
                when (result) {
                    is SubmitReferralTokenResult.Valid ->
                        if (result.success) NavigationAction.Success(if (signedUpHere) SuccessType.NewSignUp else SuccessType.SignedIn)
                        else NavigationAction.UnknownError
                    SubmitReferralTokenResult.Expired -> NavigationAction.Error(ErrorType.Expired)
                    SubmitReferralTokenResult.OwnLink -> NavigationAction.Error(ErrorType.OwnLink)
                    SubmitReferralTokenResult.NotEligible -> NavigationAction.Error(ErrorType.AlreadyTraveled)
                    SubmitReferralTokenResult.NetworkError -> NavigationAction.NetworkError
                    SubmitReferralTokenResult.UnknownError -> NavigationAction.UnknownError
                }
            )
        }
    }
}

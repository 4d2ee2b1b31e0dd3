/*
 * Backs the screen shown when an email address is already paired with a social account, and offers
 * a magic-link sign-in instead. Title and subtitle string resources are chosen once from the mode
 * in the navigation arguments. A button click launches requestMagicLink, which records a tracking
 * event, raises the loading flag, asks the login facade to send the link and then emits navigation
 * to the check-email screen. Failures go to the base class error handling, and the loading flag is
 * lowered in every outcome.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.enums.Login.Screen
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginSocialsExistViewModel(
    networkHelper: NetworkHelper,
    val arguments: Destinations.SocialsExist,
    private val resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginFacade: ILoginFacade,
    private val eventTracker: LoginEventTracker,
) : BaseLoginViewModel(resources, networkHelper) {

    /**
     * Resolved lazily, once, from arguments.mode; for example GOOGLE selects the Google-specific
     * paired title.
     */
    private val title: Int by lazy {
        when (arguments.mode) {
            Mode.BOTH -> R.string.mobile_core_new_login_address_is_paired_title_email_paired_with_social_account
            Mode.GOOGLE -> R.string.mobile_core_new_login_address_is_paired_title_email_paired_with_google
            Mode.FACEBOOK -> R.string.mobile_core_new_login_address_is_paired_title_email_paired_with_facebook
        }
    }
    /**
     * Uses the same mode mapping as title, so heading and body always name the same provider.
     */
    val subtitle: Int by lazy {
        when (arguments.mode) {
            Mode.BOTH -> R.string.mobile_core_new_login_address_is_paired_text_sign_in_with_social_account
            Mode.GOOGLE -> R.string.mobile_core_new_login_address_is_paired_text_sign_in_with_google
            Mode.FACEBOOK -> R.string.mobile_core_new_login_address_is_paired_text_sign_in_with_facebook
        }
    }
    /**
     * Writable only here; the UI observes the read-only view below.
     */
    private val _isRequestMagicLinkButtonLoading = MutableStateFlow(false)
    val isRequestMagicLinkButtonLoading: StateFlow<Boolean> = _isRequestMagicLinkButtonLoading.asStateFlow()

    /**
     * Each click launches its own request in viewModelScope, which cancels it when the ViewModel
     * is cleared.
     */
    fun onRequestLinkButtonClicked() {
        viewModelScope.launch { requestMagicLink() }
    }

    private suspend fun requestMagicLink() {
        withContext(dispatchers.default) {
            try {
                // Tracking runs before sending, so an attempt is recorded even when sending fails;
                // BOTH is reported as ANY_SOCIAL.
                eventTracker.onAskForMagicLink(
                    source = arguments.source,
                    screen = when (arguments.mode) {
                        Mode.FACEBOOK -> Screen.FACEBOOK
                        Mode.GOOGLE -> Screen.GOOGLE
                        Mode.BOTH -> Screen.ANY_SOCIAL
                    }
                )
                _isRequestMagicLinkButtonLoading.value = true
                loginFacade.sendMagicLink(arguments.email)
                // Reached only if sendMagicLink returned without throwing; isSignUp is false
                // because the address already has an account.
                sendNavigationAction(
                    NavigationAction.DestinationAction(
                        Destinations.CheckEmail(
                            source = arguments.source,
                            email = arguments.email,
                            isSignUp = false
                        )
                    )
                )
            } catch (error: Throwable) {
                // Receives failures from tracking, sending or navigation alike.
                processError(error)
            } finally {
                // Runs on success, failure and cancellation, so the button never stays in its
                // loading state.
                _isRequestMagicLinkButtonLoading.value = false
            }
        }
    }

    /**
     * Selects the provider-specific title, subtitle and tracking screen.
     */
    enum class Mode {
        FACEBOOK,
        GOOGLE,
        BOTH
    }
}

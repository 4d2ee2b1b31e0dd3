/*
 * Runs a sign-in from a login token held in its arguments and reports every outcome as a
 * NavigationAction through the delegated navigation channel. handleToken checks whether any
 * account is already signed in. If none is, it signs in straight away. If one is, it first asks
 * the matching use case which replace action applies. Each token kind (magic, simple,
 * verify-email) is sent to its own use case, both for the replace check and for the sign-in. All
 * work runs in viewModelScope, so pending steps are dropped when the ViewModel is cleared.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.login.api.domain.model.ErrorType
import com.draviria.android.feature.login.api.domain.model.ReplaceAction
import com.draviria.android.feature.login.api.domain.model.Result
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.api.ui.TokenLoginArguments
import com.draviria.android.feature.login.impl.domain.usecase.MagicLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.SimpleTokenLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.VerifyEmailLoginUseCase
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel.NavigationAction.ErrorAction
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel.NavigationAction.ReplaceUserAction
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel.NavigationAction.UserAlreadyLoggedInAction
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel.NavigationAction.UserLoggedInAction
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.extension.exhaustive
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class TokenLoginViewModel(
    val arguments: Arguments,
    private val loginEngine: ILoginEngine,
    private val magicLoginUseCase: MagicLoginUseCase,
    private val simpleTokenLoginUseCase: SimpleTokenLoginUseCase,
    private val verifyEmailLoginUseCase: VerifyEmailLoginUseCase,
) : ComposeViewModel(), INavigationDelegate<TokenLoginViewModel.NavigationAction> by NavigationDelegate() {

    val source: Source = arguments.source

    /**
     * Used after the user confirms replacing the signed-in account. It signs in with the same
     * token and email but tags the attempt with REPLACE_USER instead of the original source.
     */
    internal fun onUserReplacementAccepted() {
        signInWithToken(arguments.token, arguments.email, Source.REPLACE_USER)
    }

    /**
     * Each call launches a new coroutine, so calling this twice runs the whole flow twice.
     */
    fun handleToken() {
        if (loginEngine.isLoggedInAny()) {
            replaceUserIfNeeded(arguments.token)
        } else {
            signInWithToken(arguments.token, arguments.email, arguments.source)
        }
    }

    private fun replaceUserIfNeeded(token: Token) {
        // The mark is taken before the lookup is launched, so the elapsed time counts the
        // replace-action request too.
        val startTime = TimeSource.Monotonic.markNow()
        viewModelScope.launch {
            val result = when (token) {
                is Token.MagicToken -> magicLoginUseCase.getReplaceUserActionData(arguments.email)
                is Token.SimpleToken -> simpleTokenLoginUseCase.getReplaceUserActionData(token)
                is Token.VerifyEmailToken -> verifyEmailLoginUseCase.getReplaceUserActionData()
            }
            when (result) {
                is Result.Success -> {
                    with(result.data) {
                        // Any replace action other than the three handled here sends nothing,
                        // leaving the screen as it is.
                        when (replaceAction) {
                            // Holds back the already-logged-in result so the loading screen stays
                            // up for the minimum time. For example, a lookup that took 120 ms
                            // waits another 330 ms.
                            ReplaceAction.NONE -> sendNavigationActionDelayed(
                                navigationAction = UserAlreadyLoggedInAction,
                                delay = calculateDelay(startTime)
                            )
                            // Signs in over the existing session without asking, keeping the
                            // original source.
                            ReplaceAction.OVERRIDE_LOGIN -> signInWithToken(arguments.token, arguments.email, arguments.source)
                            // Asks the user to confirm. If they accept, the flow continues in
                            // onUserReplacementAccepted.
                            ReplaceAction.REPLACE_USER -> sendNavigationAction(ReplaceUserAction(deepLinkEmail, bookingId))
                            else -> {}
                        }
                    }
                }
                is Result.Error -> sendNavigationAction(ErrorAction(result.error))
            }.exhaustive
        }
    }

    /**
     * The email is passed only on the magic-token path. The success screen is skipped only when
     * the token is a SimpleToken.
     */
    private fun signInWithToken(token: Token, email: String?, source: Source) {
        viewModelScope.launch {
            val result = when (token) {
                is Token.MagicToken -> magicLoginUseCase.signIn(token, email, source)
                is Token.SimpleToken -> simpleTokenLoginUseCase.signIn(token, source)
                is Token.VerifyEmailToken -> verifyEmailLoginUseCase.signIn(token, source)
            }
            when (result) {
                is Result.Success -> sendNavigationAction(
                    UserLoggedInAction(
                        email = result.data.email,
                        skipSuccessScreen = token is Token.SimpleToken
                    )
                )
                is Result.Error -> sendNavigationAction(ErrorAction(result.error))
            }.exhaustive
        }
    }

    /**
     * The delay suspends the launching coroutine, so clearing the ViewModel during the wait
     * cancels the action before it is sent.
     */
    private suspend fun sendNavigationActionDelayed(navigationAction: NavigationAction, delay: Long) {
        Timber.d("sendNavigationActionDelayed(): navigationAction: %s, delay: %s", navigationAction, delay)
        delay(timeMillis = delay)
        sendNavigationAction(navigationAction)
    }

    // Remaining time until the loading screen has been shown for the minimum duration.
    private fun calculateDelay(startTime: TimeMark): Long =
        (MINIMUM_TIME_TO_LOADING_SCREEN - startTime.elapsedNow().inWholeMilliseconds).coerceAtLeast(0)

    /**
     * Navigation arguments for this screen. The email is optional and is only read by the
     * magic-token use case.
     */
    data class Arguments(
        val token: Token,
        val email: String? = null,
        val source: Source,
        override val targetNavigable: Navigable? = null
    ) : TokenLoginArguments() {
        // The named token argument matches only the generated data-class copy, so this call goes
        // there instead of back into itself. It changes only targetNavigable.
        override fun copy(targetNavigable: Navigable?): TokenLoginArguments =
            copy(token = token, targetNavigable = targetNavigable)
    }

    /**
     * Every result of this screen is one of these four actions, so collectors can handle them
     * exhaustively.
     */
    sealed interface NavigationAction {
        data class ErrorAction(val errorType: ErrorType) : NavigationAction
        /**
         * Both values come from the use case's replace-action data and may be null.
         */
        data class ReplaceUserAction(val deepLinkEmail: String?, val bookingId: Int?) : NavigationAction
        data class UserLoggedInAction(val email: String, val skipSuccessScreen: Boolean) : NavigationAction
        object UserAlreadyLoggedInAction : NavigationAction
    }

    companion object {
        /**
         * If the lookup already took this long or longer, calculateDelay returns 0 and the action
         * is sent at once.
         */
        private const val MINIMUM_TIME_TO_LOADING_SCREEN = 450L // milliseconds
    }
}

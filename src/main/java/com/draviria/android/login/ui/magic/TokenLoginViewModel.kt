package com.draviria.android.login.ui.magic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.model.INavigable
import com.draviria.android.login.domain.model.Result
import com.draviria.android.login.domain.model.Token
import com.draviria.android.login.domain.usecase.MagicLoginUseCase
import com.draviria.android.login.domain.usecase.SimpleTokenLoginUseCase
import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Decides at construction whether the supplied token signs in directly or first checks a possible
 * user replacement, reporting progress through view states and results through navigation actions.
 */
class TokenLoginViewModel(
    state: SavedStateHandle,
    private val loginEngine: LoginEngine,
    private val magicLoginUseCase: MagicLoginUseCase,
    private val simpleTokenLoginUseCase: SimpleTokenLoginUseCase,
    private val resources: ResourcesHelper
) : BaseViewModel<TokenLoginViewModel.Arguments>(state) {

    /**
     * These arguments must always be supplied, because createDefaultArguments throws instead of
     * building defaults; handleToken and onUserReplacementAccepted both read the token from here.
     */
    data class Arguments(
        val token: Token,
        val source: Source,
        val targetNavigable: INavigable? = null
    ) : PersistentData()

    sealed class TokenLoginViewState : ViewState() {
        /**
         * Holds title and message already resolved through ResourcesHelper from the failed sign-in
         * result.
         */
        data class Error(val title: String, val message: String) : TokenLoginViewState()
    }

    sealed class NavigationAction : BaseNavigationAction() {
        /**
         * Sent when the token belongs to a different user than the one logged in;
         * onUserReplacementAccepted then performs the sign-in.
         */
        object ReplaceUserAction : NavigationAction()
        /**
         * @param email an email of the newly logged user
         */
        data class UserLoggedInAction(val email: String) : NavigationAction()
        /**
         * Sent when the token matches the logged-in user, so no sign-in is performed.
         */
        object UserAlreadyLoggedInAction : NavigationAction()
    }

    init {
        // Work starts on creation, so the token is processed once per view model instance.
        handleToken()
    }

    /**
     * Returns Nothing: a missing arguments bundle fails with IllegalStateException.
     */
    override fun createDefaultArguments(): Nothing = error("Arguments missing.")

    fun onUserReplacementAccepted() {
        // Uses the stored token but always overrides the original source with REPLACE_USER.
        signInWithToken(token = arguments.token, source = Source.REPLACE_USER)
    }

    private fun handleToken() {
        if (loginEngine.isLoggedInAny()) {
            // A user is logged in already, the provided token may replace them
            replaceUserIfNeeded(token = arguments.token)
        } else {
            // There's no logged in user, we can use the provided token directly
            signInWithToken(token = arguments.token, source = arguments.source)
        }
    }

    private fun replaceUserIfNeeded(token: Token) {
        // The mark is taken before launching, so the minimum display time counts the whole
        // replacement check.
        val mark = TimeSource.Monotonic.markNow()
        viewModelScope.launch {
            setViewState(ViewState.Loading)

            // Verify if we're signing in with a different user
            val isUserReplaced = when(token) {
                is Token.MagicToken -> magicLoginUseCase.shouldReplaceUser()
                is Token.SimpleToken -> simpleTokenLoginUseCase.shouldReplaceUser(token)
            }

            if (isUserReplaced) {
                // Only this branch sets Loaded; in the same-user branch the Loading state stays
                // until navigation.
                setViewState(ViewState.Loaded)
                sendNavigationAction(NavigationAction.ReplaceUserAction)
            } else {
                // Example: if the check took 120 ms, navigation waits 330 ms; after 600 ms the
                // delay is coerced to 0 and navigation is immediate.
                sendNavigationActionDelayed(
                        navigationAction = NavigationAction.UserAlreadyLoggedInAction,
                        delay = calculateDelay(mark)
                )
            }
        }
    }

    private fun signInWithToken(token: Token, source: Source) {
        viewModelScope.launch {
            setViewState(ViewState.Loading)
            val result = when (token) {
                is Token.MagicToken -> magicLoginUseCase.signIn(token, source)
                is Token.SimpleToken -> simpleTokenLoginUseCase.signIn(token, source)
            }

            when (result) {
                is Result.Success -> {
                    // Navigation is sent before the state becomes Loaded; the error branch sends
                    // no navigation and only shows the error state.
                    sendNavigationAction(NavigationAction.UserLoggedInAction(result.data.email))
                    setViewState(ViewState.Loaded)
                }
                is Result.Error -> {
                    setViewState(
                        TokenLoginViewState.Error(
                                title = result.error.getTitle(resources),
                                message = result.error.getMessage(resources)
                        )
                    )
                }
            }.exhaustive
        }
    }

    /**
     * Runs inside the viewModelScope coroutine, so if the scope is cancelled during the delay, the
     * navigation action is never sent.
     */
    private suspend fun sendNavigationActionDelayed(navigationAction: NavigationAction, delay: Long) {
        Timber.d("sendNavigationActionDelayed(): navigationAction: %s, delay: %s", navigationAction, delay)
        delay(delay)
        sendNavigationAction(navigationAction)
    }

    // Remaining time until at least 0.45s have passed since the mark
    private fun calculateDelay(mark: TimeMark): Long =
        (450L - mark.elapsedNow().inMilliseconds.toLong()).coerceAtLeast(0L)
}

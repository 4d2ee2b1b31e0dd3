/*
 * Checks a signed-in user's token each time the app comes to the foreground, and signs the user
 * out if the server rejects it. prepareForForeground only launches process on appScope, so the
 * check never blocks the caller. process skips non-user accounts and signs out at once on an empty
 * secret. Otherwise validateUserToken queries the server and maps its reply to one of three
 * outcomes: Invalid signs out and records an event, Valid schedules synchronization and reports
 * app usage, and Failed leaves the session as it is.
 */
package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationFacade
import com.draviria.android.feature.account.impl.domain.tracking.AccountEventTracker
import com.draviria.android.feature.account.impl.network.PlexusApolloClient
import com.draviria.android.feature.account.impl.network.plexus.UserQuery
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class AccountValidationFacade(
    private val appScope: CoroutineScope,
    private val loginEngine: ILoginEngine,
    private val loginFacade: ILoginFacade,
    private val synchronizationFacade: SynchronizationFacade,
    private val appUsageReporter: AccountAppUsageReporter,
    private val plexusApolloClient: PlexusApolloClient,
    private val eventTracker: AccountEventTracker,
) : ForegroundPrerequisite {

    /**
     * Returns at once and runs process later on appScope, so nothing is known about the token when
     * this returns.
     */
    override fun prepareForForeground() {
        appScope.launch { process() }
    }

    private suspend fun process() {
        // Guest and single-booking accounts are not checked; only Account.User goes on.
        val account = loginEngine.account.value as? Account.User ?: return

        val token = account.token

        // An empty secret can never validate, so the user is signed out without a network call.
        val signOutIfEmpty = token.secret.isEmpty()
        if (signOutIfEmpty) {
            loginFacade.signOut(false)
            Timber.w("User token is empty. Signing out.")
            return
        }

        // Failed covers network errors and unclear server replies, so an outage or bad response
        // never signs the user out.
        when (validateUserToken(token)) {
            is UserTokenValidation.Failed -> Unit
            is UserTokenValidation.Invalid -> {
                Timber.w("User token is invalid. Signing out.")
                loginFacade.signOut(false)
                eventTracker.onInvalidTokenSignOut()
            }

            is UserTokenValidation.Valid -> {
                synchronizationFacade.scheduleSynchronization()
                appUsageReporter.reportAppUsageToServer()
            }
        }
    }

    /**
     * Runs the user query with the token's secret and reads the viewer type from the reply.
     */
    private suspend fun validateUserToken(token: Account.User.Token): UserTokenValidation {
        // runCatching with getOrNullWithLog turns a thrown exception into null, which then maps to
        // Failed.
        val response = runCatching {
            plexusApolloClient.query(token.secret, UserQuery()).execute()
        }.getOrNullWithLog()
        // A null response, null data or null viewer is treated as a failed check, not an invalid
        // token.
        val viewer = response?.data?.viewer ?: return UserTokenValidation.Failed

        return when (viewer) {
            is UserQuery.Data.UnauthorizedViewer -> when (val reason = viewer.reason) {
                // Only INVALID_TOKEN leads to sign-out; every other unauthorized reason maps to
                // Failed.
                UnauthorizedReason.INVALID_TOKEN -> UserTokenValidation.Invalid

                UnauthorizedReason.MALFORMED_TOKEN -> {
                    Timber.wtf(IllegalStateException("Token validation failed for malformed token: $token"))
                    UserTokenValidation.Failed
                }

                UnauthorizedReason.EMPTY_TOKEN,
                UnauthorizedReason.MISSING_TOKEN,
                UnauthorizedReason.WHITESPACE_TOKEN,
                UnauthorizedReason.UNKNOWN,
                    -> {
                    Timber.w("Token validation failed with %s.", reason.name)
                    UserTokenValidation.Failed
                }

                else -> UserTokenValidation.Failed

            }

            else -> UserTokenValidation.Valid
        }
    }

    /**
     * Keeps "the server rejected the token" (Invalid) apart from "the token could not be checked"
     * (Failed).
     */
    private sealed interface UserTokenValidation {

        data object Valid : UserTokenValidation

        data object Invalid : UserTokenValidation

        data object Failed : UserTokenValidation
    }
}
